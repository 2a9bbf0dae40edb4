/*
 * Serves three callback roles, and each method casts owner to the type that role needs:
 * FillDataDialog for input, CameraX for the shutdown future, MapControllerImpl for city taps. Only
 * the method matching the actual owner type can run, since any other cast throws
 * ClassCastException.
 */
package app.map.callbacks

import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.maps.android.clustering.ClusterManager
import driver.documents.FillDataDialog
import pl.calnenex.carsharing.data.platform.CityItem
import pl.calnenex.carsharing.util.map.ClusterEvent
import pl.calnenex.carsharing.util.map.MapControllerImpl
import pl.calnenex.carsharing.util.views.InputView

internal class CityItemClickHandler(private val owner: Any) :
    ClusterManager.OnClusterItemClickListener<CityItem>,
    CallbackToFutureAdapter.Resolver<Void>, InputView.InputListener {
    override fun onInputChanged(licenseNo: String) {
        val dialog = owner as FillDataDialog
        // Each change of the input overwrites licenseNo in the presenter's user data.
        dialog.presenter.userData.licenseNo = licenseNo
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        val camera = owner as CameraX
        // The listener is registered while holding the lock on the CameraX instance.
        synchronized(camera) {
            // The completer is set with null when shutdown finishes, on whatever thread completes
            // it, because directExecutor runs the listener inline.
            camera.shutdown().addListener(
                { completer.set(null) },
                CameraXExecutors.directExecutor()
            )
            // CallbackToFutureAdapter uses this returned value as the future's debug label.
            return "CameraX shutdown"
        }
    }

    override fun onClusterItemClick(item: CityItem?): Boolean {
        val mapController = owner as MapControllerImpl

        // A city tap reports only the item's pos through CountChanged.
        mapController.readyCallback?.invoke(ClusterEvent.CountChanged(item!!.pos))
        return true
    }
}

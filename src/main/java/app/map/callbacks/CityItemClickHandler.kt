package app.map.callbacks

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.maps.android.clustering.ClusterManager
import driver.documents.FillDataDialog
import pl.calnenex.carsharing.data.platform.CityItem
import pl.calnenex.carsharing.util.map.ClusterEvent
import pl.calnenex.carsharing.util.map.MapControllerImpl
import pl.calnenex.carsharing.util.views.InputView

internal class CityItemClickHandler(private val owner: Any) :
    ClusterManager.OnClusterItemClickListener<CityItem>,
    CallbackToFutureAdapter.Resolver<Void>, InputView.TextListener {
    /**
     * The number is stored exactly as typed, with no trimming or validation here.
     */
    override fun onLicenseNoChanged(licenseNo: String) {
        val dialog = owner as FillDataDialog
        dialog.presenter.userData.licenseNo = licenseNo
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        val camera = owner as w.v_2
        // The listener is registered while holding the lock on w.v_2.m.
        synchronized(w.v_2.m) {
            w.v_2.p.addListener(
                w.q_2(completer, camera),
                z.a_2.a()
            )
            // The returned string only labels the future in its debug string form.
            return "CameraX shutdown"
        }
    }

    override fun onClusterItemClick(item: CityItem?): Boolean {
        val mapController = owner as MapControllerImpl

        // A city tap reports only the item's position, as CountChanged, and always consumes the
        // click.
        mapController.readyCallback?.invoke(ClusterEvent.CountChanged(item!!.pos))
        return true
    }
}

/*
 * Serves either as an input listener for a FillDataDialog or as a cluster click listener for a
 * MapControllerImpl. Each method casts the untyped owner to its own type, so an owner of the other
 * type throws ClassCastException when that method is called.
 */
package app.map.callbacks

import app.format.toCommonLatLng
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import driver.documents.FillDataDialog
import pl.calnenex.carsharing.util.map.ClusterEvent
import pl.calnenex.carsharing.util.map.MapControllerImpl
import pl.calnenex.carsharing.util.views.InputView

class StreetInputListener(private val owner: Any) : ClusterManager.OnClusterClickListener<ClusterItem>, InputView.InputListener {
    /**
     * Stores every change of the text as the street in the dialog presenter's user data.
     */
    override fun onInputChanged(text: String) {
        (owner as FillDataDialog).presenter.userData.street = text
    }

    /**
     * Sends a location-tapped event at the cluster's position and consumes the click.
     */
    override fun onClusterClick(cluster: Cluster<ClusterItem>?): Boolean {
        (owner as MapControllerImpl).readyCallback?.invoke(ClusterEvent.LocationTapped(cluster!!.position.toCommonLatLng()))
        return true
    }
}

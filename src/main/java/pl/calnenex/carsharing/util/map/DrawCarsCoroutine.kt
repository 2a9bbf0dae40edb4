/*
 * Converts a car cluster's items into platform cluster items off the main thread, then waits for
 * the map and loads them into the cluster manager kept for the given marker type. An existing
 * manager is cleared and refilled. Otherwise a new one is built with a renderer and click
 * handlers, filled, and stored in the controller so later calls for that marker type reuse it. The
 * code after the await runs in the calling coroutine's context.
 */
package pl.calnenex.carsharing.util.map

import app.map.clustering.CarClusterRenderer
import com.google.maps.android.clustering.ClusterManager
import app.map.callbacks.CarClusterItemClickHandler
import app.map.callbacks.ClusterZoomClickHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.calnenex.carsharing.data.common.MarkerType
import pl.calnenex.carsharing.data.common.maps.CarCluster
import pl.calnenex.carsharing.data.platform.CarClusterItem

class DrawCarsCoroutine(
    private val mapController: MapControllerImpl,
    private val markerType: MarkerType,
    private val cluster: CarCluster,
    private val useImageClusterIcon: Boolean,
) {

    suspend fun drawCars() {
        // The mapping runs on Dispatchers.Default. Null entries map to null here and are dropped
        // by filterNotNull when the items are added.
        val clusterItems = withContext(Dispatchers.Default) {
            cluster.carClusterItemList.map { item ->
                item?.let {
                    CarClusterItem(
                        location = it.location,
                        carModelId = it.carModelId,
                        carModelTypeId = it.carModelTypeId,
                        markerType = it.markerType,
                        carIcon = it.carIcon,
                        carClickedIcon = it.carClickedIcon,
                        relocationIcon = it.relocationIcon,
                        relocationClickedIcon = it.relocationClickedIcon,
                        promotionPinImageUrl = it.promotionPinImageUrl,
                        pos = it.pos,
                        technicalSupportDetails = it.technicalSupportDetails,
                    )
                }
            }
        }

        // Cars given before the map is ready (an answer to the first resume's request) are drawn
        // once it is.
        mapController.mapReady.await()
        // A null result means no manager exists yet for this marker type, which sends control to
        // the creating branch.
        val clusterManager = mapController.clusterManagers[markerType]
        if (clusterManager != null) {
            (clusterManager.renderer as CarClusterRenderer).clusteringEnabled = useImageClusterIcon
            // Clearing first replaces the previous cars instead of adding to them. The renderer's
            // clustering flag is updated just before, so the new clustering uses it.
            clusterManager.clearItems()
            // The stored manager's item type is not fixed at this point, so it is cast unchecked
            // before adding platform items.
            @Suppress("UNCHECKED_CAST")
            (clusterManager as ClusterManager<CarClusterItem>).addItems(clusterItems.filterNotNull())
            // cluster() recomputes the clusters and redraws the markers after the item change.
            clusterManager.cluster()
        } else {
            // If the map is still null, nothing is drawn and no manager is stored, so a later call
            // tries to create one again.
            mapController.googleMap?.also { googleMap ->

                val manager = ClusterManager<CarClusterItem>(
                    mapController.context,
                    googleMap,
                    mapController.markerManager,
                )

                // A minClusterSize of 2 lets any two nearby cars be drawn as one cluster.
                manager.renderer = CarClusterRenderer(
                    context = mapController.context,
                    map = googleMap,
                    clusterManager = manager,
                    clusteringEnabled = useImageClusterIcon,
                    carClusterIcon = cluster.carClusterIcon,
                    glide = mapController.glide,
                ).also { it.minClusterSize = 2 }
                manager.addItems(clusterItems.filterNotNull())
                manager.setOnClusterItemClickListener(CarClusterItemClickHandler(mapController, manager))
                manager.setOnClusterClickListener(ClusterZoomClickHandler(mapController, googleMap))
                manager.cluster()

                // Storing the manager makes the next call for this marker type take the refill
                // branch.
                mapController.clusterManagers[markerType] = manager
            }
        }
    }
}

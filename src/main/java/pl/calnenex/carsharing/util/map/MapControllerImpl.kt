/*
 * Owns a Google MapView and the state drawn on it: per-type cluster managers, area polygons, a
 * route polyline and overlays for the user location and radar circle. setupView must run first,
 * because it creates mapView and then, asynchronously, obtains the GoogleMap, installs the click
 * and camera listeners and completes mapReady. Until then, methods that go through googleMap or
 * mapHelper do nothing. The lifecycle callbacks forward to mapView, and onDestroy cancels the
 * shared coroutine scope, which stops pending map setup and delayed camera moves.
 */
package pl.calnenex.carsharing.util.map

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.map.callbacks.MapClickHandler
import app.map.callbacks.PolygonClickHandler
import app.map.callbacks.MapLifecycleObserver
import app.map.callbacks.RadarCircleOverlay
import app.map.callbacks.UserLocationOverlay
import app.map.clustering.CarClusterRenderer
import app.map.clustering.HubClusterRenderer
import app.map.clustering.ParkingSpotClusterRenderer
import app.map.clustering.ParkingTypeClusterRenderer
import app.map.clustering.PinClusterRenderer
import com.bumptech.glide.RequestManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.data.geojson.GeoJsonLayer
import app.format.toGmsLatLng
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.calnenex.carsharing.data.common.AreaItem
import pl.calnenex.carsharing.data.common.MarkerType
import pl.calnenex.carsharing.data.common.maps.LatLng
import kotlinx.coroutines.SupervisorJob

class MapControllerImpl(
    val context: Context,
    val glide: RequestManager
) : MapLifecycleObserver {

    /**
     * Created together with areaHelper in setupView; until then, moveCamera and centerOnUser calls
     * are dropped.
     */
    var mapHelper: UserLocationOverlay? = null
    var areaHelper: RadarCircleOverlay? = null
    var googleMap: GoogleMap? = null
    /**
     * Assigned only in setupView; the lifecycle callbacks would throw if they ran before it.
     */
    lateinit var mapView: MapView

    /**
     * Insertion order decides the order in which types are reclustered and refreshed; each key
     * must be paired with the renderer class refreshMarkers casts to for that type.
     */
    val clusterManagers = LinkedHashMap<MarkerType, ClusterManager<*>>()
    /**
     * Set after the map is ready; it then receives every marker click and routes it to the marker
     * collection it belongs to.
     */
    lateinit var markerManager: MarkerManager

    var polyline: Polyline? = null
    /**
     * Hot-spot hexagon layers the map fragment drew, kept so they can be removed again.
     */
    var hexLayers: ArrayList<GeoJsonLayer>? = null
    val polygons = ArrayList<Polygon>()

    var items: ArrayList<*>? = null
    /**
     * Invoked with ClusterEvent.ClearAll once the map exists, before the marker manager and
     * listeners are installed.
     */
    var readyCallback: ((ClusterEvent) -> Unit)? = null

    /**
     * Completed in setupView once the map is ready: cars given before it wait for it.
     */
    val mapReady = CompletableDeferred<GoogleMap>()

    /**
     * Main dispatcher because map calls must run on the UI thread; SupervisorJob keeps one failed
     * coroutine from cancelling the others.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Called on every camera idle, so clusters are recomputed for the new zoom and bounds.
     */
    fun recluster() {
        clusterManagers.values.forEach {
            it.cluster()
        }
    }

    fun clearClusters() {
        clusterManagers.values.forEach {
            it.clearItems()
        }
    }

    // Restores the regular icon of the marker each renderer has selected
    fun refreshMarkers() {
        // return@forEach skips only the current entry; each renderer's selection is handled on its
        // own.
        clusterManagers.forEach { (markerType, clusterManager) ->
            when (markerType) {
                is MarkerType.Car -> {
                    // The cast throws ClassCastException if a Car entry was registered with
                    // another renderer type.
                    val renderer = clusterManager.renderer as CarClusterRenderer
                    val item = renderer.selectedItem ?: return@forEach

                    val relocationIconId = item.relocationIcon
                    // Relocation cars use a resource icon; the rest fall back to their own bitmap.
                    if (relocationIconId != null) {
                        // getMarker gives null while the item is drawn inside a cluster; the icon
                        // is then left alone, but the selection is still cleared.
                        renderer.getMarker(item)
                            ?.setIcon(BitmapDescriptorFactory.fromResource(relocationIconId))

                    } else {
                        renderer.getMarker(item)?.setIcon(BitmapDescriptorFactory.fromBitmap(item.carIcon))
                    }

                    renderer.selectedItem = null
                }
                is MarkerType.MapItem -> {
                    if (markerType.isParking) {
                        val renderer = clusterManager.renderer as ParkingTypeClusterRenderer
                        val selectedItem = renderer.selectedItem ?: return@forEach

                        // If the item has no sparse id or no cached icon, the method leaves here
                        // before selectedItem is reset, so this selection stays set.
                        val index = selectedItem.placesSparseId ?: return@forEach
                        val icon = renderer.itemIcons[index] ?: return@forEach
                        renderer.getMarker(selectedItem)?.apply {
                            // Visibility is forced back on together with the icon.
                            isVisible = true
                            setIcon(icon)
                        }
                        renderer.selectedItem = null
                    } else {
                        val renderer = clusterManager.renderer as PinClusterRenderer
                        val selectedItem = renderer.selectedItem
                        selectedItem?.let {
                            renderer.getMarker(it)
                                ?.setIcon(BitmapDescriptorFactory.fromBitmap(renderer.pinImage))
                            renderer.selectedItem = null
                        }
                    }
                }
                is MarkerType.ScooterParkingItem -> {
                    val renderer = clusterManager.renderer as ParkingSpotClusterRenderer
                    val selectedItem = renderer.selectedItem
                    selectedItem?.let {
                        renderer.getMarker(selectedItem)?.apply {
                            isVisible = true
                            setIcon(BitmapDescriptorFactory.fromBitmap(renderer.parkingSpotBitmap))
                        }
                        renderer.selectedItem = null
                    }
                }
                is MarkerType.MobilityHub -> {
                    val renderer = clusterManager.renderer as HubClusterRenderer
                    val selectedItem = renderer.selectedItem
                    selectedItem?.let {
                        renderer.getMarker(selectedItem)?.apply {
                            isVisible = true
                            setIcon(BitmapDescriptorFactory.fromBitmap(renderer.hubImage))
                        }
                        renderer.selectedItem = null
                    }
                }
                // Other marker types keep no selection to restore.
                else -> Unit
            }
        }
    }

    /**
     * Both branches go through mapHelper's map, so nothing happens before setupView has finished;
     * animate uses a full CameraPosition, and the other branch jumps there at once.
     */
    fun moveCamera(latLng: LatLng, animate: Boolean, zoom: Float) {
        if (animate) {
            mapHelper?.map?.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.fromLatLngZoom(latLng.toGmsLatLng(), zoom)
                )
            )
        } else {
            mapHelper?.map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng.toGmsLatLng(), zoom))
        }
    }

    fun centerOnUser(position: LatLng) {
        // Runs in the shared scope, so the move is dropped if onDestroy cancels it first.
        scope.launch {
            // Waits 200 ms before moving to the position
            delay(200L)
            mapHelper?.moveToLocation(position)
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    fun setupView(mapContainer: FrameLayout) {
        mapView = MapView(context)
        mapContainer.addView(mapView)

        scope.launch {
            // suspendCoroutine turns getMapAsync's callback into a suspension; the coroutine
            // resumes on Main when MapReadyCallback delivers the map.
            val map: GoogleMap = kotlin.coroutines.suspendCoroutine { continuation ->
                mapView.getMapAsync(MapReadyCallback(continuation))
            }
            googleMap = map
            // Hides the map toolbar that Google Maps shows after a marker tap.
            googleMap?.uiSettings?.isMapToolbarEnabled = false
            areaHelper = RadarCircleOverlay(context, googleMap)
            mapHelper = UserLocationOverlay(context, googleMap)

            readyCallback?.invoke(ClusterEvent.ClearAll)
            markerManager = MarkerManager(googleMap)

            googleMap?.let {
                it.setOnMarkerClickListener(markerManager)
                // Each time the camera stops, every cluster manager is reclustered.
                it.setOnCameraIdleListener {
                    recluster()
                }
                it.setOnMapClickListener(MapClickHandler(this@MapControllerImpl))
                it.setOnPolygonClickListener(PolygonClickHandler(this@MapControllerImpl))
            }
            // Completed last, so code awaiting mapReady sees the listeners and marker manager
            // already set up.
            mapReady.complete(map)
        }


    }

    fun drawAreaPolygons(areaItems: List<AreaItem>) {
        // A local copy makes the null check hold for the loop; before the map is ready, the areas
        // are dropped and not queued.
        val map = googleMap
        if (map != null) {
            areaItems.forEach { item ->
                val polygon = PolygonOptions().apply {
                    fillColor(item.zoneColor)
                    strokeWidth(item.strokeWidth)
                    strokeColor(item.strokeColor)
                    // A z-index of 3 draws these zones above overlays with a lower z-index.
                    zIndex(3.0f)
                    // Polygons are not clickable by default; without this, the polygon click
                    // listener would never fire for them.
                    clickable(true)
                    addAll(item.geoPoints.map { it.toGmsLatLng() })
                }
                map.addPolygon(polygon).let {
                    // The tag keeps the source AreaItem on the polygon, so code that gets the
                    // Polygon back can read its area.
                    it.tag = item
                    polygons.add(it)
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // A new empty Bundle is passed, so no saved map state is restored.
        mapView.onCreate(Bundle())
    }

    override fun onResume(owner: LifecycleOwner) {
        mapView.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        mapView.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancelling first stops a pending map setup or delayed camera move before the view is
        // torn down; if the map never arrived, mapReady stays incomplete.
        scope.cancel()
        mapView.onDestroy()
    }
}

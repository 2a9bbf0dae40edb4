/*
 * Shows the map screen and carries out the view calls of the injected presenter, which decides
 * what appears; every drawing call goes through the injected map controller, which owns the map
 * and its shared drawing state. Markers of each kind sit in the controller's clusterManagers,
 * keyed by marker type. Each show method either reuses the manager for its key (clear, refill,
 * re-cluster) or builds one with a renderer and click listeners and stores it. setupViews must run
 * first: it hands the map view and view lifecycle to the controller, binds the presenter and wires
 * the buttons. clearViews undoes the animator, the permission launcher and the presenter binding,
 * while onResume and onPause start and stop location updates.
 */
package pl.calnenex.carsharing.ui.main.fragment.map

import android.Manifest
import android.animation.AnimatorSet
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.map.clustering.CityClusterRenderer
import app.map.clustering.PinClusterRenderer
import app.map.clustering.ParkingSpotClusterRenderer
import app.map.clustering.ParkingTypeClusterRenderer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.data.geojson.GeoJsonLayer
import app.maintenance.DialogHost
import app.maintenance.viewBinding
import app.carsharing.support.createRotationAnimator
import app.carsharing.support.createValueAnimator
import extensions.dp
import app.carsharing.support.hide
import app.carsharing.support.launchForResult
import app.carsharing.support.requestMultiplePermissions
import app.carsharing.support.setThrottledClickListener
import app.carsharing.support.show
import app.carsharing.support.showShortToast
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.format.toGmsLatLng
import app.format.toMapClusterItem
import app.map.CleaningStateHandler
import app.map.LoadingClearHandler
import app.map.MapEventHandler
import app.map.MapRefreshAction
import app.map.MapRentalStateAction
import app.map.PreauthStatusHandler
import app.map.ReservationStateAction
import app.map.MapInteractor
import app.map.MapPresenter
import app.map.MapView2
import app.map.callbacks.CameraXMapItemHandler
import app.map.callbacks.CityItemClickHandler
import app.map.callbacks.ClusterClickListener
import app.map.callbacks.ClusterItemClickGroupHandler
import app.map.callbacks.ClusterItemClickListener
import app.map.callbacks.ClusterItemIconListener
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.clustering.view.ClusterRenderer
import jalvotix.RefuelingStatus
import pl.calnenex.carsharing.ui.base.BaseFragment
import app.map.InsetsAndGraphCallback
import app.toast.NotificationBar
import pl.calnenex.carsharing.data.api.area.MobilityPoints
import pl.calnenex.carsharing.data.api.map.Radar
import pl.calnenex.carsharing.data.common.AreaItem
import pl.calnenex.carsharing.data.common.MarkerType
import pl.calnenex.carsharing.data.common.ReservationAppState
import pl.calnenex.carsharing.data.common.ZoomType
import pl.calnenex.carsharing.data.common.hotspot.HexObject
import pl.calnenex.carsharing.data.common.hotspot.ParkingType
import pl.calnenex.carsharing.data.common.maps.CarCluster
import pl.calnenex.carsharing.data.common.maps.CityItem
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.data.common.maps.MapItemData
import pl.calnenex.carsharing.data.platform.MapClusterItem
import pl.calnenex.carsharing.data.platform.CityItem as PlatformCityItem
import pl.calnenex.carsharing.databinding.FragmentMapBinding
import pl.calnenex.carsharing.ui.base.BaseActivity
import pl.calnenex.carsharing.ui.futureReservation.ScheduleReservationActivity
import pl.calnenex.carsharing.ui.main.MainEvent
import pl.calnenex.carsharing.ui.pro.ProActivity
import pl.calnenex.carsharing.util.map.DrawCarsCoroutine
import pl.calnenex.carsharing.util.map.MapControllerImpl
import pl.express.traficar.R
import refueling.tutorial.RefuelingTutorialDialog
import jalvotix.RefuelingUnavailableDialog
import jalvotix.RefuelingUnavailableErrorType
import io.reactivex.rxjava3.kotlin.addTo

class MapFragment : BaseFragment(), MapView2 {

    /**
     * Assigned on each requestLocationSettings call; its own result callback unregisters it, so it
     * serves one request.
     */
    var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Registered in setupViews for fine and coarse location, with a callback that asks the
     * presenter to check location settings; clearViews unregisters it.
     */
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Built by the first startHotSpotAnimation and restarted by later calls; clearViews cancels it
     * and sets it back to null, so the next call builds a new one.
     */
    var shakeAnimator: AnimatorSet? = null

    /**
     * Hot-spot hexagon outlines drawn by showHexagonOutlines; clearHexagons removes them.
     */
    val hexOutlines = ArrayList<Polygon>()

    /**
     * Lateinit, so it must be injected before setupViews or onResume touch it, or the access
     * throws.
     */
    @Inject
    lateinit var mPresenter: MapPresenter

    /**
     * Holds the map and the state that the draw and clear methods here share: cluster managers by
     * marker type, area polygons, the path polyline and the hex layers.
     */
    @Inject
    lateinit var mapController: MapControllerImpl

    override val layoutId: Int = R.layout.fragment_map

    val binding by viewBinding(FragmentMapBinding::bind)

    /**
     * Hands the request to ProActivity through the OPEN_CLEANING_DETAILS extra instead of showing
     * details on the map.
     */
    override fun openCleaningDetails() {
        val intent = Intent(requireContext(), ProActivity::class.java)
        intent.putExtra("OPEN_CLEANING_DETAILS", true)
        startActivity(intent)
    }

    /**
     * Each resume restarts location updates and re-queries what depends on the stored reservation
     * before deciding whether to refresh.
     */
    override fun onResume() {
        super.onResume()
        val presenter = mPresenter
        presenter.locationManager.startLocationUpdates()
        val reservationStore = presenter.rentalLogic
        val reservation = reservationStore.reservation
        // The preauth check runs only in the CAR_RENTAL state with a reservation present; its
        // disposable is added to the presenter's disposables, which hold its lifetime.
        if (reservationStore.getAppState() == ReservationAppState.CAR_RENTAL && reservation != null) {
            presenter.paymentsRequest.checkPreauthStatus(
                reservation.rmsReservationId,
                presenter.view,
                PreauthStatusHandler(presenter)
            ).addTo(presenter.disposables)
        }
        // Car support is queried in any app state, as long as the reservation has a reserved car
        // with a VIN.
        val vin = reservationStore.reservation?.reservedCar?.vin
        if (vin != null) {
            presenter.solveToLogic.getCarSupport(
                vin,
                presenter.view,
                CleaningStateHandler(presenter),
                LoadingClearHandler(presenter)
            ).addTo(presenter.disposables)
        }
        // keepShownSheet is one-shot: when set, this resume skips refresh and clears the flag, so
        // the following resume refreshes again.
        if (presenter.keepShownSheet) presenter.keepShownSheet = false else presenter.refresh()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the start in onResume, so location updates run only while the fragment is
        // resumed.
        mPresenter.locationManager.stopLocationUpdates()
    }

    override fun moveCameraTo(position: LatLng) {
        // Always animated and always at zoom 16; moveCamera is the route for another zoom or no
        // animation.
        mapController.moveCamera(position, true, 16f)
    }

    override fun moveCamera(latLng: LatLng, animate: Boolean, zoom: Float) {
        mapController.moveCamera(latLng, animate, zoom)
    }

    override fun setupViews() {
        // The ready callback is assigned before setupView receives the map view, so it is in place
        // whenever the controller reports readiness.
        mapController.readyCallback = MapEventHandler(this)
        mapController.setupView(binding.mapMv)
        // Observing the view lifecycle, not the fragment's, ties the controller to this view
        // instance.
        viewLifecycleOwner.lifecycle.addObserver(mapController)
        mPresenter.bindView(this)
        // Safe cast: router is null when the host activity is not a MapInteractor.
        mPresenter.router = activity as? MapInteractor

        binding.apply {
            locationButton.setOnClickListener {
                mPresenter.centerOnLocation()
            }
            filterButton.setOnClickListener {
                postEvent(MainEvent.Filter)
            }
            searchButton.setOnClickListener {
                postEvent(MainEvent.Search)
            }
            // The hot spot, fault, cleaning and help buttons use throttled listeners, while the
            // rest react to every click.
            hotSpotButton.setThrottledClickListener(ReservationStateAction(this@MapFragment))
            refuelingButton.setOnClickListener {
                showRefuelingDialog()
            }
            calendarButton.setOnClickListener {
                mPresenter.onCalendarClick()
            }
            faultButton.setThrottledClickListener(MapRentalStateAction(0, this@MapFragment))
            cleaningButton.setThrottledClickListener {
                postEvent(MainEvent.CarCleaningAvailableDetails(false))
            }
            helpButton.setThrottledClickListener(MapRefreshAction(0, this@MapFragment))
            spotLabel.root.setOnClickListener {
                mPresenter.order()
            }
            radarButton.setOnClickListener {
                mPresenter.showRadar()
            }
        }

        permissionLauncher = requestMultiplePermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            { mPresenter.checkLocationSettings() }
        )
        ViewCompat.setOnApplyWindowInsetsListener(binding.mapItemsContainer, InsetsAndGraphCallback())
    }

    // The map view has no data observers of its own.
    override fun setupObservers() {}

    override fun showUserLocation(position: LatLng) {
        // Dropped silently while the controller has no mapHelper.
        mapController.mapHelper?.updatePosition(position)
    }

    override fun showRoute(locations: List<LatLng>, z: Boolean) {
        mapController.mapHelper?.showLocations(locations, z)
    }

    /**
     * Reuses the controller's polyline by replacing its points, or adds a new one 18 px wide in
     * colorPrimaryLight. While googleMap is null nothing is added and polyline stays null, so a
     * later call tries again. Only ZoomType.PATH fits the camera to the points; other zoom types
     * leave the camera where it is.
     */
    override fun showPath(pathPoints: List<LatLng>, zoomType: ZoomType) {
        val impl = mapController
        val googlePoints = pathPoints.map { it.toGmsLatLng() }
        impl.polyline?.run {
            points = googlePoints
        } ?: run {
            impl.polyline = impl.googleMap?.addPolyline(
                PolylineOptions().apply {
                    color(ContextCompat.getColor(impl.context, R.color.colorPrimaryLight))
                    width(18F)
                    addAll(googlePoints)
                }
            )
        }
        when (zoomType) {
            ZoomType.PATH -> impl.mapHelper?.showLocations(pathPoints, true)
            else -> Unit
        }
    }

    override fun clearPath() {
        val impl = mapController
        impl.polyline?.remove()
        // Nulling the reference after removal makes the next showPath add a fresh line instead of
        // updating a removed one.
        impl.polyline = null
    }

    override fun showRefuelingDialog() {
        RefuelingTutorialDialog().show(childFragmentManager, "RefuelingDialog")
    }

    override fun showAreaItems(areaItems: List<AreaItem>) {
        mapController.drawAreaPolygons(areaItems)
    }

    override fun clearAreas() {
        // The controller's list is removed from the map polygon by polygon and then emptied, so
        // list and map match afterwards.
        val polygons = mapController.polygons
        for (polygon in polygons) {
            polygon.remove()
        }
        polygons.clear()
    }

    override fun showRadar(radar: Radar) {
        mapController.areaHelper?.drawRadar(radar)
    }

    override fun clearRadar() {
        // No-op when areaHelper is null; the circle reference is nulled after removal.
        mapController.areaHelper?.run {
            circleRadius?.remove()
            circleRadius = null
        }
    }

    /**
     * Drawing runs in a coroutine on the controller's scope, so this returns before the markers
     * appear; a null type falls back to MarkerType.Car(null, null).
     */
    override fun addCarCluster(carCluster: CarCluster, type: MarkerType?, clearSelection: Boolean) {
        val impl = mapController
        impl.scope.launch {
            DrawCarsCoroutine(impl, type ?: MarkerType.Car(null, null), carCluster, clearSelection).drawCars()
        }
    }

    override fun clearCarMarkers() {
        // Only managers keyed by a MarkerType.Car are emptied and re-clustered, which redraws them
        // empty. They stay in the map, and managers of other marker types are untouched.
        val clusterManagers = mapController.clusterManagers
        for (entry in clusterManagers.entries) {
            val key = entry.key
            if (key is MarkerType.Car) {
                clusterManagers[key]?.clearItems()
                clusterManagers[key]?.cluster()
            }
        }
    }

    override fun showSelectedCarMarker(carLocation: LatLng) {
        val impl = mapController
        // Nothing is drawn until the map exists.
        val googleMap = impl.googleMap ?: return
        val options = MarkerOptions().position(carLocation.toGmsLatLng())
        // The clicked-car pin is rasterised into an 83 by 120 pixel bitmap. If the drawable is
        // missing, the descriptor is null and Google Maps uses its default marker.
        val drawable = ContextCompat.getDrawable(impl.context, R.drawable.map_pin_car_clicked)
        val descriptor = drawable?.let {
            it.setBounds(0, 0, 83, 120)
            val bitmap = Bitmap.createBitmap(83, 120, Bitmap.Config.ARGB_8888)
            it.draw(Canvas(bitmap))
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
        // Added straight to the map, outside the cluster managers, and no reference to it is kept
        // here.
        googleMap.addMarker(options.icon(descriptor).title(null))
    }

    /**
     * Shares its scheme with showHubItems, showParkingItems, showScooterParkings and showCities.
     * An existing manager for the key is cleared, refilled and re-clustered. Otherwise a new one
     * is built with a PinClusterRenderer using the given pin and cluster images, item clicks go to
     * ClusterItemIconListener, and it is stored under the key.
     */
    override fun addMapItem(mapItemData: MapItemData, markerType: MarkerType) {
        val impl = mapController
        val items = mapItemData.mapItems.map { it.toMapClusterItem() }
        val clusterManagers = impl.clusterManagers
        (clusterManagers[markerType] as ClusterManager<ClusterItem>?)?.run {
            clearItems()
            addItems(items)
            cluster()
        } ?: run {
            // The manager is built before the map null check. When the map is not ready, the
            // method returns without storing it, so a later call builds another one.
            val manager = ClusterManager<ClusterItem>(impl.context, impl.googleMap, impl.markerManager)
            val googleMap = impl.googleMap ?: return
            manager.setRenderer(
                PinClusterRenderer(impl.context, mapItemData.pinImage, mapItemData.clusterImage, googleMap, manager as ClusterManager<MapClusterItem>) as ClusterRenderer<ClusterItem>
            )
            manager.addItems(items)
            manager.setOnClusterItemClickListener(ClusterItemIconListener(impl, manager))
            manager.setOnClusterClickListener(ClusterClickListener(impl))
            manager.cluster()
            // Stored only after renderer, items and listeners are set, so the reuse branch always
            // finds a fully configured manager.
            clusterManagers[markerType] = manager
        }
    }

    /**
     * Same as addMapItem, except for a HUB ParkingTypeClusterRenderer and item clicks handled by
     * ClusterItemClickListener.
     */
    override fun showHubItems(mapItemData: MapItemData, markerType: MarkerType.MapItem) {
        val impl = mapController
        val items = mapItemData.mapItems.map { it.toMapClusterItem() }
        val clusterManagers = impl.clusterManagers
        (clusterManagers[markerType] as ClusterManager<ClusterItem>?)?.run {
            clearItems()
            addItems(items)
            cluster()
        } ?: run {
            val context = impl.context
            val manager = ClusterManager<ClusterItem>(context, impl.googleMap, impl.markerManager)
            val googleMap = impl.googleMap ?: return
            manager.setRenderer(ParkingTypeClusterRenderer(context, ParkingType.HUB, googleMap, manager as ClusterManager<MapClusterItem>) as ClusterRenderer<ClusterItem>)
            manager.addItems(items)
            manager.setOnClusterItemClickListener(ClusterItemClickListener(impl, manager))
            manager.setOnClusterClickListener(ClusterClickListener(impl))
            manager.cluster()
            clusterManagers[markerType] = manager
        }
    }

    /**
     * Same as addMapItem, except for a STANDARD ParkingTypeClusterRenderer and item clicks handled
     * by ClusterItemClickGroupHandler.
     */
    override fun showParkingItems(mapItemData: MapItemData, markerType: MarkerType.MapItem) {
        val impl = mapController
        val items = mapItemData.mapItems.map { it.toMapClusterItem() }
        val clusterManagers = impl.clusterManagers
        (clusterManagers[markerType] as ClusterManager<ClusterItem>?)?.run {
            clearItems()
            addItems(items)
            cluster()
        } ?: run {
            val context = impl.context
            val manager = ClusterManager<ClusterItem>(context, impl.googleMap, impl.markerManager)
            val googleMap = impl.googleMap ?: return
            manager.setRenderer(ParkingTypeClusterRenderer(context, ParkingType.STANDARD, googleMap, manager as ClusterManager<MapClusterItem>) as ClusterRenderer<ClusterItem>)
            manager.addItems(items)
            manager.setOnClusterItemClickListener(ClusterItemClickGroupHandler(impl, manager))
            manager.setOnClusterClickListener(ClusterClickListener(impl))
            manager.cluster()
            clusterManagers[markerType] = manager
        }
    }

    override fun clearMapItems(markerType: MarkerType.MapItem) {
        // Keeps the manager in the map, so the next show for this type refills it instead of
        // building a new one.
        mapController.clusterManagers[markerType]?.run {
            clearItems()
            cluster()
        }
    }

    /**
     * Builds markers from raw mobility points and keeps them under the single ScooterParkingItem
     * key, reusing or creating the manager as addMapItem does.
     */
    override fun showScooterParkings(mobilityPoints: List<MobilityPoints>) {
        val impl = mapController
        // Coordinate 0 is taken as latitude and coordinate 1 as longitude, so coordinates [50.1,
        // 19.9] become LatLng(50.1, 19.9). A missing geo or coordinates list gives 0.0.
        val items = mobilityPoints.mapIndexed { index, points ->
            val latitude = points.geo?.coordinates?.get(0) ?: 0.0
            val longitude = points.geo?.coordinates?.get(1) ?: 0.0
            // The spot count goes through its string form: null gives 0, a value of 12 gives 12,
            // and one whose text is not an integer, such as 12.5, gives null.
            val availableSpots = if (points.availableParkingSpots != null) {
                "${points.availableParkingSpots}".toIntOrNull()
            } else {
                0
            }
            // The last argument is the point's position in mobilityPoints.
            MapClusterItem(
                LatLng(latitude, longitude),
                null,
                null,
                null,
                MarkerType.ScooterParkingItem,
                null,
                availableSpots,
                index
            )
        }
        val clusterManagers = impl.clusterManagers
        val item = MarkerType.ScooterParkingItem
        (clusterManagers[item] as ClusterManager<ClusterItem>?)?.run {
            clearItems()
            addItems(items)
            cluster()
        } ?: run {
            val context = impl.context
            val manager = ClusterManager<ClusterItem>(context, impl.googleMap, impl.markerManager)
            val googleMap = impl.googleMap ?: return
            manager.setRenderer(ParkingSpotClusterRenderer(context, googleMap, manager as ClusterManager<MapClusterItem>) as ClusterRenderer<ClusterItem>)
            manager.addItems(items)
            // Item clicks go to CameraXMapItemHandler, and cluster clicks go to the same
            // ClusterClickListener as the other map items.
            manager.setOnClusterItemClickListener(CameraXMapItemHandler(impl, manager) as ClusterManager.OnClusterItemClickListener<ClusterItem>)
            manager.setOnClusterClickListener(ClusterClickListener(impl))
            manager.cluster()
            clusterManagers[item] = manager
        }
    }

    override fun clearScooterParkings() {
        // Keeps the manager, as clearMapItems does.
        mapController.clusterManagers[MarkerType.ScooterParkingItem]?.run {
            clearItems()
            cluster()
        }
    }

    /**
     * Switches to the filter-and-search button set, with the radar, and hides the rental buttons.
     */
    override fun showFilterAndSearch() {
        binding.apply {
            filterButton.show()
            searchButton.show()
            refuelingButton.hide()
            hotSpotButton.hide()
            radarButton.show()
            locationButton.hide()
        }
    }

    /**
     * Clears the hotspot markers first. It then adds one marker for each hex that has a
     * parkingDto, and builds a GeoJSON layer from the display of every entry, null ones included.
     */
    override fun showHexagons(list: List<HexObject?>) {
        val impl = mapController
        val context = impl.context
        val clusterManagers = impl.clusterManagers
        val item = MarkerType.ParkingHotspotItem
        clusterManagers[item]?.clearItems()
        val layers = list.mapTo(ArrayList(list.size)) { hexObject ->
            val parkingDto = hexObject?.parkingDto
            if (parkingDto != null) {
                val googleMap = impl.googleMap
                if (googleMap != null) {
                    // The HOTSPOT manager is created on first need with a renderer but no click
                    // listeners, and is put back into the map after each item.
                    val manager = clusterManagers[item] as ClusterManager<ClusterItem>? ?: ClusterManager<ClusterItem>(context, impl.googleMap, impl.markerManager).also {
                        it.setRenderer(ParkingTypeClusterRenderer(context, ParkingType.HOTSPOT, googleMap, it as ClusterManager<MapClusterItem>) as ClusterRenderer<ClusterItem>)
                    }
                    val position = LatLng(parkingDto.latitude, parkingDto.longitude)
                    // Labels read free over total: allSpaces 20 and occupiedSpaces 7 give "13" and
                    // "/20".
                    val freeSpaces = (parkingDto.allSpaces - parkingDto.occupiedSpaces).toString()
                    val allSpaces = "/" + parkingDto.allSpaces
                    manager.addItem(MapClusterItem(position, null, freeSpaces, allSpaces, item, null, 0, 0))
                    clusterManagers[item] = manager
                }
            }
            // Built even when hexObject is null or lacks a parkingDto, so layers has exactly one
            // element per list entry.
            GeoJsonLayer(impl.googleMap, hexObject?.display, impl.markerManager, null, null, null)
        }
        // Clustered once after all items are added, not per item.
        clusterManagers[item]?.cluster()
        // Replaces the stored list; clearHexagons removes only the layers stored at the time it
        // runs.
        impl.hexLayers = layers
        // Each layer gets a 5 px stroke in hotspot_border and a hotspot_fill fill before it is
        // added to the map.
        layers.forEach { layer ->
            layer.defaultPolygonStyle.apply {
                setStrokeWidth(5F)
                setStrokeColor(ContextCompat.getColor(context, R.color.hotspot_border))
                setFillColor(ContextCompat.getColor(context, R.color.hotspot_fill))
            }
            layer.addLayerToMap()
        }
    }

    override fun clearHexagons() {
        // Removes everything showHexagons and showHexagonOutlines drew: the GeoJSON layers, the
        // hotspot markers (the manager itself is kept) and the outline polygons.
        val impl = mapController
        impl.hexLayers?.forEach { it.removeLayerFromMap() }
        impl.hexLayers = null
        impl.clusterManagers[MarkerType.ParkingHotspotItem]?.run {
            clearItems()
            cluster()
        }
        hexOutlines.forEach { it.remove() }
        hexOutlines.clear()
    }

    /**
     * Draws each outline as a closed hot-spot polygon. Does nothing while the map is not ready.
     */
    override fun showHexagonOutlines(outlines: List<List<LatLng>>) {
        val impl = mapController
        val googleMap = impl.googleMap ?: return
        outlines.forEach { outline ->
            val polygon = googleMap.addPolygon(PolygonOptions().apply {
                addAll(outline.map { it.toGmsLatLng() })
                strokeWidth(5F)
                strokeColor(ContextCompat.getColor(impl.context, R.color.hotspot_border))
                fillColor(ContextCompat.getColor(impl.context, R.color.hotspot_fill))
            })
            hexOutlines.add(polygon)
        }
    }

    override fun centerOnLocation(latLon: LatLng) {
        mapController.centerOnUser(latLon)
    }

    /**
     * The parkings of this type already drawn stay and are clustered again.
     */
    override fun addSpecialParkingMarker(markerType: MarkerType.MapItem) {
        mapController.clusterManagers[markerType]?.cluster()
    }

    override fun showDefaultMapMode() {
        // Only shows filter, search and radar; every other button keeps its current visibility.
        binding.apply {
            filterButton.show()
            searchButton.show()
            radarButton.show()
        }
    }

    /**
     * Offline, the controls that need the network are hidden.
     */
    override fun showOfflineMode() {
        binding.apply {
            filterButton.hide()
            searchButton.hide()
            refuelingButton.hide()
            hotSpotButton.hide()
            radarButton.hide()
        }
    }

    override fun showPreauth(preauthInfo: RefuelingStatus) {
        // FAILED_PRE_AUTH and PROCESSING_PRE_AUTH map to their own error types and any other
        // status maps to OTHER, so the refueling-unavailable dialog opens for every status.
        showRefuelingUnavailable(
            when (preauthInfo) {
                RefuelingStatus.FAILED_PRE_AUTH -> RefuelingUnavailableErrorType.FAILED_PREAUTH
                RefuelingStatus.PROCESSING_PRE_AUTH -> RefuelingUnavailableErrorType.WAITING_FOR_PREAUTH_VERIFICATION
                else -> RefuelingUnavailableErrorType.OTHER
            }
        )
    }

    override fun clearMap() {
        mapController.clearClusters()
    }

    override fun clearHotSpotText() {
        binding.hotSpotButton.text = null
    }

    override fun showLocationButton() {
        binding.locationButton.show()
    }

    override fun hideLocationButton() {
        binding.locationButton.hide()
    }

    override fun showHotSpotButton() {
        binding.hotSpotButton.show()
    }

    override fun showRefuelingButton() {
        binding.refuelingButton.show()
    }

    override fun hideHotSpotAndRefueling() {
        binding.hotSpotButton.hide()
        binding.refuelingButton.hide()
    }

    override fun hideHotSpotAndCalendar() {
        binding.hotSpotButton.hide()
        binding.calendarButton.hide()
    }

    override fun showCalendarButton() {
        // Showing the calendar always hides the hot spot button as well.
        binding.hotSpotButton.hide()
        binding.calendarButton.show()
    }

    // Shakes the hot spot button; the animation is built once and restarted later.
    override fun startHotSpotAnimation() {
        // Once built, the animator is restarted only when it is not already started, and the
        // method returns either way, so it is not rebuilt until clearViews resets it.
        shakeAnimator
            ?.run {
                if (!isStarted) start()
                return
            }

        val hotSpotButton = binding.hotSpotButton

        val anim1 = hotSpotButton.createRotationAnimator(-3F, 0F, 0L)
        val anim2 = hotSpotButton.createRotationAnimator(5F, -3F, 0L)
        val anim3 = hotSpotButton.createRotationAnimator(-5F, 5F, 0L)
        val anim4 = hotSpotButton.createRotationAnimator(10F, -5F, 0L)
        val anim5 = hotSpotButton.createRotationAnimator(-10F, 10F, 0L)
        val anim6 = hotSpotButton.createRotationAnimator(15F, -10F, 0L)
        val anim7 = hotSpotButton.createRotationAnimator(0F, 15F, 600L)
        // The width runs between 50 and 150 dp: anim9 widens the button after a 3000 ms delay, and
        // anim8 narrows it after an 800 ms delay.
        val anim8 = hotSpotButton.createValueAnimator(delay = 800L, fromWidth = 150.dp, toWidth = 50.dp)
        val anim9 = hotSpotButton.createValueAnimator(delay = 3000L, fromWidth = 50.dp, toWidth = 150.dp)

        shakeAnimator = AnimatorSet().apply {
            // The listed order chains the rotation pairs end to start (0,15 then 15,-10 down to
            // -3,0), so the button widens, swings with shrinking amplitude, then narrows.
            playSequentially(
                anim9,
                anim7,
                anim6,
                anim5,
                anim4,
                anim3,
                anim2,
                anim1,
                anim8,
            )
            start()
        }
    }

    override fun showDistance(title: String, desc: String) {
        (activity as BaseActivity).apply {
            showSystemSettingsDialog(title, desc, false)
        }
    }

    override fun setHotSpotText(buttonText: String) {
        binding.hotSpotButton.text = buttonText
    }

    override fun showSlowModeInfo() = NotificationBar.make(
        requireView(),
        getString(R.string.slow_mode_title),
        getString(R.string.slow_mode_info),
        SlowModeInfoSetter
    ).show()

    override fun showDisableAreaInfo() = NotificationBar.make(
        requireView(),
        getString(R.string.disable_area_title),
        getString(R.string.disable_area_info),
        DisableAreaInfoSetter
    ).show()

    override fun showCarsUnavailable() {
        // Inside the block, this is the bar itself, so getString needs the fragment receiver, and
        // DismissNotificationAction is given the bar.
        NotificationBar.make(
            requireView(),
            getString(R.string.no_cars_title),
            getString(R.string.no_cars_desc)
        ) {
            setPositiveButton(
                this@MapFragment.getString(R.string.action_understand),
                DismissNotificationAction(this)
            )
        }.show()
    }

    override fun openScheduleReservation(reservationId: Int?) {
        // Nothing happens when the fragment has no context; a null id shows an error toast instead
        // of opening the schedule screen.
        context?.let {
            if (reservationId != null) {
                val intent = Intent(it, ScheduleReservationActivity::class.java)
                intent.putExtra("reservationSummary", reservationId)
                startActivity(intent)
                return
            }
            showShortToast(R.string.error_load_data)
        }
    }

    override fun setHotSpotIcon(iconRes: Int) {
        binding.hotSpotButton.setIconResource(iconRes)
    }

    override fun requestLocationSettings(locationIntent: PendingIntent) {
        val intentSenderRequest: IntentSenderRequest = IntentSenderRequest.Builder(
            locationIntent.intentSender
        ).build()

        // A new launcher is created for each request, and its callback ignores the result and
        // unregisters it.
        intentSenderLauncher = launchForResult(intentSenderRequest, StartIntentSenderForResult()) { _ ->
            intentSenderLauncher?.unregister()
        }
    }

    override fun showRefuelingUnavailable(refuelingUnavailableErrorType: RefuelingUnavailableErrorType) {
        RefuelingUnavailableDialog().apply {
            // The error type reaches the dialog through its arguments under BUNDLE_REFUELING.
            arguments = bundleOf(
                "BUNDLE_REFUELING" to refuelingUnavailableErrorType
            )
        }.show(childFragmentManager, "JalvoTixDialog")
    }

    /**
     * Reuses or creates the manager as addMapItem does, but with a CityClusterRenderer. Only item
     * clicks get a listener; no cluster click listener is set.
     */
    override fun showCities(cities: List<CityItem>, markerType: MarkerType) {
        val impl = mapController
        val items = cities.map { item ->
            PlatformCityItem(item.location, item.resId, item.markerType, item.pos)
        }
        val clusterManagers = impl.clusterManagers
        val manager = clusterManagers[markerType] as ClusterManager<ClusterItem>?
        if (manager != null) {
            manager.clearItems()
            manager.addItems(items)
            manager.cluster()
            return
        }
        val context = impl.context
        val newManager = ClusterManager<ClusterItem>(context, impl.googleMap, impl.markerManager)
        val googleMap = impl.googleMap ?: return
        newManager.setRenderer(CityClusterRenderer(context, googleMap, newManager as ClusterManager<PlatformCityItem>) as ClusterRenderer<ClusterItem>)
        newManager.addItems(items)
        newManager.setOnClusterItemClickListener(CityItemClickHandler(impl) as ClusterManager.OnClusterItemClickListener<ClusterItem>)
        newManager.cluster()
        clusterManagers[markerType] = newManager
    }

    /**
     * Skipped while a fragment tagged "LoaderDialog" is shown on the activity (where the dialogs
     * of this screen open). Each button closes the prompt before its action.
     */
    override fun showRetryPayment(reservationId: String?) {
        if (requireActivity().supportFragmentManager.findFragmentByTag("LoaderDialog") == null) {
            DialogHost.showResultDialog(
                this,
                title = getString(R.string.payment_need_retry_title),
                subtitle = getString(R.string.payment_need_retry_description),
                positiveButton = getString(R.string.change_payment_type),
                positiveAction = {
                    dismissLoader()
                    postEvent(MainEvent.Payments(reservationId))
                },
                negativeButton = getString(R.string.action_retry_payment),
                negativeAction = {
                    dismissLoader()
                    mPresenter.checkPaymentStatus()
                }
            )
        }
    }

    override fun setCleaningInProgress(inProgress: Boolean) {
        // Visible exactly while inProgress is true, and gone otherwise.
        binding.cleaningButton.isVisible = inProgress
    }

    override fun showPendingIntent(locationIntent: PendingIntent) {
        // Attached to the activity's decor view rather than this fragment's view, and skipped when
        // there is no activity. The positive button receives the pending intent and the bar.
        activity?.window?.decorView?.run {
            NotificationBar.make(
                view = this,
                title = getString(R.string.localization_disabled_title),
                description = getString(R.string.localization_disabled_description),
                block = {
                    setPositiveButton(
                        this@MapFragment.getString(R.string.action_understand),
                        SetLocationIntentAction(this@MapFragment, locationIntent, this)
                    )
                }
            ).show()
        }
    }

    override fun showMandatoryParkingInfo() {
        // MobileAreaInfoSetter supplies the info-with-image type and the mobile-area icon.
        NotificationBar.make(
            this.requireView(),
            getString(R.string.mandatory_parking_title),
            getString(R.string.mandatory_parking_info),
            MobileAreaInfoSetter
        ).show()
    }

    override fun clearViews() {
        // Cancelling and nulling the animator makes the next startHotSpotAnimation build a fresh
        // one; the presenter is detached last.
        shakeAnimator?.cancel()
        shakeAnimator = null
        permissionLauncher?.unregister()
        mPresenter.detachView()
    }

    override fun setBadgeCount(count: Int?) {
        // Any non-null count, 0 included, hides the menu badge; a null count, or a host that is
        // not a MainView, does nothing.
        if (count != null) (activity as? app.callbacks.MainView)?.hideMenuBadgeShown()
    }
}

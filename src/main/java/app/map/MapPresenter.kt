/*
 * Runs the map screen: it loads city shapes, zone areas with scooter parkings, routes and nearby
 * cars, shows payment-status dialogs and reacts to location permission results. Zone loading fills
 * the cached areas and mobilityPoints and stores vehicleType. refreshAreas and the reload paths
 * read those values back, so a redraw either uses the cache or starts a new load for the same
 * vehicle type. Location flows through updateCurrentLocation, which centers the map, may select a
 * shape and then loads either a route or the nearest cars, depending on the reservation state.
 * Every Rx subscription is added to disposables, so disposing that container stops all pending
 * loads together.
 */
package app.map

import android.Manifest
import android.os.Handler
import app.analytics.EventSink
import app.carlist.CarMapApi
import app.errormap.Failure
import app.errormap.subscribeWithFailure
import app.format.CoordinateFormatter
import app.hotspot.HotSpotRepository
import logging.Logger
import app.maintenance.BasePresenter
import app.maintenance.DialogHost
import app.lanravia.SolveToRepository
import app.radar2.RadarView
import app.reservation2.ReservationManager
import app.resources.MapViewState
import app.resources.ResourceProvider
import app.zone.map.AreaItemsWithPointsPairer
import app.zone.map.ListPassthroughMapper
import app.zone.map.ZoneMapper
import app.zone.map.ZoneToAreaItems
import app.zone.map.ZoneTypeOrderComparator
import app.zone.map.ZonesToAreaItems
import app.zone.map.ZonesWithMobilityPairer
import account.AccountService2
import location.LocationProvider
import location.LocationState
import pl.calnenex.carsharing.data.api.account.UserType
import pl.calnenex.carsharing.data.api.area.MobilityPoints
import pl.calnenex.carsharing.data.api.area.Zone
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.map.MapItem
import pl.calnenex.carsharing.data.api.payments.PaymentStatus
import pl.calnenex.carsharing.data.api.payments.PaymentStatusResponse
import pl.calnenex.carsharing.data.common.AreaItem
import pl.calnenex.carsharing.data.common.ReservationAppState
import pl.calnenex.carsharing.data.common.ZoomType
import pl.calnenex.carsharing.data.common.hotspot.HotSpotRideState
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.ui.main.MainAction
import pl.calnenex.carsharing.util.api.appConfig.Shape
import pl.calnenex.carsharing.util.api.map.CityRequestImpl
import pl.calnenex.carsharing.util.api.map.MapItemRequestImpl
import pl.calnenex.carsharing.util.api.path.GraphHooperRequestImpl
import pl.calnenex.carsharing.util.api.payments.PaymentsRequestImp
import pl.express.traficar.R
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.data.api.area.ZonesWithGroupResponse
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlattenIterable
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * The injected collaborators are public vals. Network helpers take the view and handler objects
 * that receive this presenter, and their results come back to this class through those handlers.
 */
class MapPresenter @Inject constructor(
    val locationManager: LocationProvider,
    val graphHopperRequest: GraphHooperRequestImpl,
    val mapItemRequest: MapItemRequestImpl,
    val cityRequest: CityRequestImpl,
    val analyticsManager: EventSink,
    val areaLogic: ZoneMapper,
    val resourceProvider: ResourceProvider,
    val radarLogic: RadarView,
    val config: MapViewState,
    val carLogic: CarMapApi,
    val accountLogic: AccountService2,
    val rentalLogic: ReservationManager,
    val paymentsRequest: PaymentsRequestImp,
    val hotSpotLogic: HotSpotRepository,
    val solveToLogic: SolveToRepository
) : BasePresenter<MapView2, MapInteractor>(), MapRefresher {

    /**
     * City shapes. updateCurrentLocation searches them by id, and while this is null it selects no
     * shape.
     */
    var shapes: List<Shape>? = null
    /**
     * Only the first car's location is read; it becomes the route target during a reservation or
     * rental. A null or empty list gives loadRoute a null target.
     */
    var cars: List<DisplayableCar>? = null
    /**
     * Set when the activity opens a sheet on its way back to the map (a lost car's card, a
     * relocation step): that return asks for no nearest car, whose card would replace it.
     */
    var keepShownSheet = false
    var mapItems: List<MapItem>? = null
    /**
     * The last area items from a successful zone load, written only by the loadZones success
     * callback. refreshAreas redraws from it and starts a new load only while it is null, so a
     * cached empty list still counts as loaded.
     */
    var areas: List<AreaItem>? = null
    /**
     * Replaced only when a load returns a non-empty list. An empty result keeps the previous
     * parkings, which refreshAreas can draw again for scooters.
     */
    var mobilityPoints: List<MobilityPoints>? = null
    /**
     * True only while hotSpotLogic reports HotSpotRideState.Planned. It is recomputed each time
     * updateHotSpotState runs.
     */
    var isHotSpotPlanned = false

    /**
     * Vehicle type of the last zone load. loadZones overwrites it, and centerOnLocation,
     * refreshAreas and selectShape pass it back, so their reloads keep the same type. It starts as
     * CAR.
     */
    var vehicleType: VehicleType = VehicleType.CAR


    /**
     * The MapRefresher entry point only re-reads the location state; everything else follows from
     * updateCurrentLocation.
     */
    override fun refresh() {
        updateCurrentLocation()
    }

    /**
     * The map window event is recorded after super has run, on a bind as well as on an attach.
     */
    override fun bindView(view: DialogHost) {
        super.bindView(view)
        analyticsManager.trackWindowMap()
    }

    override fun attachView(view: MapView2) {
        super.attachView(view)
        analyticsManager.trackWindowMap()
    }


    /**
     * With a known last location this reloads city shapes, the zones for the current vehicle type
     * and the state-dependent cars before centering. Without one nothing is loaded and the camera
     * does not move, because the second read of the location is also null in that case.
     */
    fun centerOnLocation() {
        val vehicleType = vehicleType
        val lastLocation = locationManager.getLastLocation()
        if (lastLocation != null) {
            cityRequest.getCities(
                    view,
                    ShapesLoadedHandler(this)
                ).addTo(disposables)
            this.loadZones(lastLocation, vehicleType)
            updateAppState(rentalLogic.getAppState())
        }

        locationManager.getLastLocation()?.let { lng ->
            view?.centerOnLocation(lng)
        }
    }

    /**
     * This only hides the loading indicator while a refresh is in progress; in any other case it
     * does nothing.
     */
    fun checkLocationSettings() {
        if (config.isRefreshing) {
            view?.hideLoading()
        }
    }

    /**
     * Offline mode takes priority and skips the account lookup. A missing user state or missing
     * details counts as not a company account. The identity comparison works because enum entries
     * are single instances.
     */
    fun checkCompanyAccount() {
        if (config.isOffline) {
            view?.showOfflineMode()
        } else {
            val userState = accountLogic.getUserState()
            val isCompanyAccount = userState?.userDetails?.accountType ===
                    UserType.COMPANY
            if (isCompanyAccount)
                view?.clearPath()
        }
    }


    /**
     * Redraws from the cache when areas is set, showing the filter, search and location controls
     * with the items. When areas is null it reloads zones around the last location, and with no
     * location it does nothing.
     */
    fun refreshAreas() {
        areas?.let {
            view?.run {
                showFilterAndSearch()
                showLocationButton()
                showAreaItems(it)
                // The label is needed because inside view?.run the receiver is the view, not the
                // presenter.
                if (this@MapPresenter.vehicleType == VehicleType.SCOOTER) {
                    mobilityPoints?.let { showScooterParkings(it) }
                }

            }
        } ?: run {
            locationManager.getLastLocation()?.let { loadZones(it, vehicleType) }
        }
    }

    /**
     * The route runs from the device's last location to lng, and both ends are formatted by
     * CoordinateFormatter first. The loading indicator is shown before the request;
     * ZoomedListHandler gets the result together with the zoom type, and RouteFailureHandler gets
     * failures.
     */
    fun loadRoute(lng: LatLng?, type: ZoomType) {
        val oLatLng = CoordinateFormatter.formatCoordinates(
            locationManager.getLastLocation()
        )
        val sLatLng = CoordinateFormatter.formatCoordinates(lng)

        view?.showLoading()
        graphHopperRequest.getPath(
                oLatLng,
                sLatLng,
                view,
                ZoomedListHandler(this, type),
                RouteFailureHandler(this)
            ).addTo(disposables)
    }

    /**
     * Picks one of three sources. A non-zone filter gives empty lists, a user without
     * customZoneRequired gets zones from the local configuration, and anyone else gets a server
     * request. Every source ends in the same success and error callbacks on the main thread.
     */
    fun loadZones(lng: LatLng, vehicleType: VehicleType) {
        this.vehicleType = vehicleType
        // No reservation, or a reservation without the relocation flag, counts as not a
        // relocation; a missing user state likewise means no custom zone.
        val isRelocation = rentalLogic.getVehicleReservation()?.relocation ?: false
        val customZoneRequired = accountLogic.getUserState()?.customZoneRequired ?: false

        // Caches the items before drawing them, so a later refreshAreas shows the same items.
        // Parkings are stored and drawn only when there is at least one.
        val onSuccessCallback: (List<AreaItem>, List<MobilityPoints>) -> Unit =
            { areaItems, mobPoints ->
                areas = areaItems
                showAreas(areaItems)

                if (mobPoints.isNotEmpty()) {
                    mobilityPoints = mobPoints
                    view?.showScooterParkings(mobPoints)
                }

            }

        // On failure the configured default items are drawn but areas is not written, so the next
        // refreshAreas tries a new load.
        val onErrorCallback: (Failure) -> Unit = {
            showAreas(config.areaItems)
        }

        val areaConfig = areaLogic.configuration

        // A relocation also shows the zones of the currently selected shape
        val relocationZones: List<Zone> = if (isRelocation) {
            // The relocation source is the first zone entry whose shapeId equals
            // areaConfig.maxItems. With no match both parts are empty, and nothing is added.
            val zone = areaConfig.zones.firstOrNull { it.shapeId == areaConfig.maxItems }
            zone?.zones.orEmpty() + zone?.zoneGroups.orEmpty()
        } else {
            emptyList()
        }

        // Outside zone filtering, two empty lists still pass through the success path. Drawn areas
        // are cleared and areas becomes an empty list, while the earlier parkings stay.
        val singleZones = if (!areaConfig.filterModel.isZone) {
            val zipped = Single.zip(
                Single.just(emptyList<AreaItem>()),
                Single.just(emptyList<MobilityPoints>()),
                AreaItemsWithPointsPairer
            )
            // The result is delivered on the Android main thread, so both callbacks can touch the
            // view directly.
            SingleObserveOn(zipped, AndroidSchedulers.mainThread()).subscribeWithFailure(
                null,
                { @Suppress("UNCHECKED_CAST") onSuccessCallback(it.first as List<AreaItem>, it.second as List<MobilityPoints>) },
                onErrorCallback
            )
        } else {
            // The zoom-derived shape id picks the local zone entry and is also sent as a parameter
            // of the remote request.
            val shapeId = areaLogic.zoomLevel()
            if (!customZoneRequired) {
                // Scooters read visibleZones and every other type reads selectedZones. For
                // example, SCOOTER with shapeId 2 uses the first visibleZones entry whose shapeId
                // is 2.
                val zones =
                    if (vehicleType == VehicleType.SCOOTER) areaConfig.visibleZones else areaConfig.selectedZones
                val zone = zones.firstOrNull { it.shapeId == shapeId }

                // Zones, zone groups and relocation zones are joined and ordered by zone type.
                // Each one is then turned into an observable of area item lists. For example, 2
                // zones, 1 group and 1 relocation zone give 4 inputs, and the step below flattens
                // their lists into one.
                val areaObservable = Observable.fromIterable(
                    (zone?.zones.orEmpty() + zone?.zoneGroups.orEmpty() + relocationZones)
                        .sortedWith(ZoneTypeOrderComparator<Zone>())
                ).flatMap(ZoneToAreaItems(areaLogic))
                val areaItems = ObservableFlattenIterable(areaObservable, ListPassthroughMapper).toList()
                val mobPoints = Observable.fromIterable(zone?.mobilityPoints.orEmpty())

                // The zip emits once both lists are complete, pairing the area items with that
                // zone's mobility points.
                val zipped = Single.zip(areaItems, mobPoints.toList(), ZonesWithMobilityPairer)
                SingleObserveOn(zipped, AndroidSchedulers.mainThread()).subscribeWithFailure(
                    null,
                    { @Suppress("UNCHECKED_CAST") onSuccessCallback(it.first as List<AreaItem>, it.second as List<MobilityPoints>) },
                    onErrorCallback
                )
            } else {
                // The server query uses the given position, the shape id, a null third argument
                // and the vehicle type.
                val zonesRequest = areaLogic.zoneRequest.getZones(
                    lng.latitude, lng.longitude, shapeId, null,
                    vehicleType
                )
                // ZonesToAreaItems turns the response into a pair of lists. The unchecked cast
                // only retypes the function so SingleFlatMap accepts it.
                SingleObserveOn(SingleFlatMap(zonesRequest, @Suppress("UNCHECKED_CAST") (ZonesToAreaItems<Any, Any>(areaLogic) as Function<ZonesWithGroupResponse, Single<Pair<List<*>, List<*>>>>)), AndroidSchedulers.mainThread()).subscribeWithFailure(
                    null,
                    { @Suppress("UNCHECKED_CAST") onSuccessCallback(it.first as List<AreaItem>, it.second as List<MobilityPoints>) },
                    onErrorCallback
                )
            }
        }

        // Whichever branch ran, its subscription joins disposables.
        singleZones.addTo(disposables)

    }

    /**
     * Refreshes the planned flag from the repository, then redraws through updateAppState with the
     * current app state.
     */
    fun updateHotSpotState() {
        isHotSpotPlanned = hotSpotLogic.getRideState() == HotSpotRideState.Planned
        updateAppState(rentalLogic.getAppState())
    }

    /**
     * Works in two stages. The map state is subscribed once, and only on completion does the local
     * function subscribe a second time and pick the state-dependent display. An error in the first
     * stage is logged and skips the display entirely.
     */
    fun updateAppState(
        appState: ReservationAppState
    ) {

        fun showCarsAndMapItemsDependentOnState() {
            // Completion of this second subscription runs MapItemsLoadAction, and its errors go to
            // ErrorLogger.
            carLogic.getMapState().subscribeBy(onError = ErrorLogger, onComplete = MapItemsLoadAction(this@MapPresenter, 0)).addTo(disposables)

            when (appState) {
                // A car reservation clears the map and hands control to the rental state observer;
                // rental events go to NoOpEventHandler.
                ReservationAppState.CAR_RESERVATION -> {
                    view?.clearMap()
                    rentalLogic.observeRentalState(
                        view,
                        ReservationLoadCallback(this@MapPresenter),
                        NoOpEventHandler
                    )
                }

                else -> {
                    // All other states reset to the default map mode and mark the map as not
                    // loaded. Nearest cars are requested only when the account has a pending
                    // action and a last location exists.
                    view?.showDefaultMapMode()
                    config.setMapLoaded(false)

                    if (accountLogic.hasPendingAction()) {
                        locationManager.getLastLocation()?.also {
                            val carsObservable = carLogic.observeNearbyCars(
                                it,
                                view,
                                CarsNearestHandler(this@MapPresenter, it)
                            )
                            carsObservable.addTo(disposables)
                        }
                    }
                }
            }

        }

        carLogic.getMapState().subscribeBy(onError = ErrorHandler, onComplete = ::showCarsAndMapItemsDependentOnState).addTo(disposables)
    }

    /**
     * A single object used as the first stage's error callback. It logs with the name of the step
     * that was skipped.
     */
    private object ErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            Logger.logError(error, "showCarsAndMapItemsDependentOnState")
        }
    }

    /**
     * A found location centers the map, may select a shape and then loads a route or nearby cars.
     * With no found location, an unavailable provider gets a location observable whose errors go
     * to ErrorMessageHandler. If the provider is available, the user sees a wait message.
     */
    private fun updateCurrentLocation() {

        val locationProvider = locationManager
        val locState = locationProvider.getLocationState()
        when(locState) {
            is LocationState.LocationFound -> {
                val location = locState.location
                view?.centerOnLocation(location)

                // Example: maxItems 3 and carCount 5 select the shape with id 5. A maxItems of 0,
                // or one equal to carCount, skips this step, and no matching id passes null, which
                // selectShape ignores.
                if (config.maxItems != config.carCount && config.maxItems != 0) {
                    shapes?.run {
                        selectShape(firstOrNull { it.id == config.carCount })
                    }

                }

                when(rentalLogic.getAppState()) {
                    // A running rental goes the reservation's way (refresh() hands CAR_RESERVATION
                    // to updateAppState for it): the nearest free car's card would replace its sheet.
                    ReservationAppState.CAR_RESERVATION, ReservationAppState.CAR_RENTAL -> {
                        // With cars null or empty the route target is null, and the route request
                        // is still made.
                        val lng = cars?.firstOrNull()?.location
                        loadRouteAtDefaultZoom(lng)
                    }
                    else -> {
                        analyticsManager.trackLocationFound()
                        // Nearby cars are searched around the last location, which can be null
                        // even though the state reported a location; in that case nothing is
                        // requested.
                        locationProvider.getLastLocation()?.also {
                            val carsObservable = carLogic.observeNearbyCars(
                                it,
                                view,
                                NearestCarsHandler(this@MapPresenter, it)
                            )
                            carsObservable.addTo(disposables)
                        }
                    }
                }
            }
            else -> {
                if (!locationProvider.isLocationAvailable()) {
                    val locationObservable = locationProvider.createLocationObservable()
                    locationObservable.subscribeBy(onError = ErrorMessageHandler(this@MapPresenter)).addTo(disposables)
                } else {
                    view?.showInfoMessage(
                        R.string.localization_wait_title,
                        R.string.localization_wait_description
                    )
                }

            }

        }
    }

    /**
     * Queries the payment status and shows a result dialog that depends on it. Request failures
     * show only a generic warning.
     */
    fun checkPaymentStatus() {

        fun handlePaymentsQueryResponse(paymentStatusResponse:
                                        PaymentStatusResponse) {
            val paymentStatus = paymentStatusResponse
                .paymentStatus

            when (paymentStatus) {
                // Processing shows an information dialog with no buttons or actions.
                PaymentStatus.PROCESSING -> view?.let { host -> DialogHost.showResultDialog(
                    host,
                    resourceProvider.getString(R.string.payment_retry_processing_title),
                    resourceProvider.getString(R.string.payment_retry_processing_description),
                    positiveButton = null,
                    negativeButton = null,
                    positiveAction = null,
                    negativeAction = null
                ) }
                PaymentStatus.PAID -> {
                    view?.let { host -> DialogHost.showResultDialog(
                        host,
                        resourceProvider.getString(R.string.
                            payment_successfully_retry_title),
                        resourceProvider.getString(R.string.
                            payment_successfully_retry_description),
                        positiveButton = null,
                        negativeButton = null,
                        positiveAction = null,
                        negativeAction = null,
                        imageRes = R.drawable.ic_success
                    ) }
                    // The no-argument Handler binds to the calling thread's Looper, so this
                    // response must arrive on a Looper thread. DeferredAction runs 2000 ms after
                    // the success dialog.
                    Handler().postDelayed(
                        DeferredAction(this@MapPresenter, 0),
                        2000
                    )
                }
                // NOT_PAID and every other status show the same texts, buttons and actions.
                PaymentStatus.NOT_PAID -> {
                    view?.let { host -> DialogHost.showResultDialog(
                        host,
                        resourceProvider.getString(R.string.
                            payment_error_retry_title),
                        resourceProvider.getString(R.string.
                            payment_error_retry_description),
                        positiveButton =
                        resourceProvider.getString(R.string.
                            action_retry_payment),
                        negativeButton =
                        resourceProvider.getString(R.string.action_back_to_map),
                        positiveAction = RetryPaymentAction(this@MapPresenter),
                        negativeAction = BackToMapAction(this@MapPresenter),
                        imageRes = R.drawable.ic_failure_svg
                    ) }
                }
                else -> {
                    view?.let { host -> DialogHost.showResultDialog(
                        host,
                        resourceProvider.getString(R.string.
                            payment_error_retry_title),
                        resourceProvider.getString(R.string.
                            payment_error_retry_description),
                        positiveButton =
                        resourceProvider.getString(R.string.
                            action_retry_payment),
                        negativeButton =
                        resourceProvider.getString(R.string.action_back_to_map),
                        positiveAction = RetryPaymentAction(this@MapPresenter),
                        negativeAction = BackToMapAction(this@MapPresenter),
                        imageRes = R.drawable.ic_failure_svg
                    ) }
                }
            }
        }

        fun handleFailouteResponse(failure: Failure) {
            view?.showWarningRes(R.string.unknown_error)
        }

        paymentsRequest.getQueryPaymentStatus(
                view,
                ::handlePaymentsQueryResponse,
                ::handleFailouteResponse
            ).addTo(disposables)
    }

    fun onPermissionsResult(permissions: Map<String,
            Boolean>, updateLocation: Boolean) {
        // A missing key counts as not granted. Example: FINE false and COARSE true take the coarse
        // branch, which sets isLoading to true. With updateLocation false, the flag is set but no
        // location work starts.
        if (permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)) {
            config.isLoading = false
            if (updateLocation) {
                updateCurrentLocation()
            }
        } else if (permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false))
        {
            config.isLoading = true
            if (updateLocation) {
                updateCurrentLocation()
            }
        } else {
            // If neither permission is granted, the rationale title and the not-granted text are
            // shown.
            view?.showDistance(
                resourceProvider.getString(
                    R.string.map_rational_title
                ), resourceProvider.getString(
                    R.string.map_permission_not_granted
                )
            )
        }
    }

    /**
     * This only draws the items. Caching into areas happens in the loadZones success callback.
     * The button set stays as the reservation state chose it (a rental keeps refuel and hot spot).
     */
    fun showAreas(areaItems: List<AreaItem>) {
        view?.showLocationButton()
        view?.showAreaItems(areaItems)
    }

    /**
     * A null shape does nothing. Otherwise the shape becomes the selected index and the configured
     * center, the same reloads as centerOnLocation run when a location is known, and the camera
     * always moves to the shape at zoom 11 with the true flag.
     */
    fun selectShape(selectedShape: Shape?) {
        if (selectedShape != null) {
            val shapeId = selectedShape.id
            config.apply {
                setSelectedIndex(shapeId)
                center = LatLng(
                    selectedShape.lat,
                    selectedShape.lon
                )
            }
            val vehicleType = vehicleType
            val lastLocation = locationManager.getLastLocation()
            if (lastLocation != null) {
                cityRequest.getCities(view, ShapesLoadedHandler(this)).addTo(disposables)
                this.loadZones(lastLocation, vehicleType)
                updateAppState(rentalLogic.getAppState())
            }
            view?.moveCamera(
                LatLng(
                    selectedShape.lat,
                    selectedShape.lon
                ), true,
                11.0f
            )
        }
    }

    fun loadRouteAtDefaultZoom(lng: LatLng?) {
        loadRoute(lng, ZoomType.DEFAULT)
    }

    /**
     * In the maintenance or second-reservation state every list is posted as an update, even an
     * empty one. In other states only a non-empty list is posted as found cars, so an empty list
     * posts nothing.
     */
    fun showCars(cars: List<DisplayableCar>) {
        val appState = rentalLogic.getAppState()
        if (appState === ReservationAppState.CAR_MAINTENANCE || appState ===
            ReservationAppState.CAR_SECOND_RESERVATION
        ) {
                view?.postEvent(MainAction.CarsUpdated(cars))
        } else
            if (cars.firstOrNull() != null) {
                view?.postEvent(MainAction.CarsFound(cars, false))
            }

    }

    /**
     * The calendar button opens a new scheduled reservation.
     */
    fun onCalendarClick() {
        view?.openScheduleReservation(null)
    }

    /**
     * The spot label books a car at the spot through the scheduled reservation screen.
     */
    fun order() {
        view?.openScheduleReservation(null)
    }

    /**
     * Only posts the radar event; the radar collaborator is not called here.
     */
    fun showRadar() {
        view?.postEvent(pl.calnenex.carsharing.ui.main.MapEvent.RadarClicked)
    }

}

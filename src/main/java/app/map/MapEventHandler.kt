/*
 * Turns each cluster event from the map into camera moves, loading indicators and MainAction
 * events on the presenter's view, reading the presenter from the fragment on every event. ClearAll
 * moves the camera to the configured center and starts the long-lived subscriptions (one-shot
 * location to reservation state, location updates, hotspot ride state, hexes and radar start
 * dates), all added to presenter.disposables. Selection events look items up by position in the
 * presenter's cached lists with getOrNull, so an out-of-range position does nothing. Reset, car
 * taps and map-item taps check hotspot state and the isHotSpotPlanned flag first.
 */
package app.map

import pl.calnenex.carsharing.data.api.area.GeoMobilityPoints
import pl.calnenex.carsharing.data.api.area.MobilityPoints
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.data.api.map.MapItem
import pl.calnenex.carsharing.data.common.ReservationAppState
import pl.calnenex.carsharing.data.common.hotspot.HotSpotRideState
import pl.calnenex.carsharing.data.common.maps.CarClusterItem
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.data.common.maps.MapClusteredItem
import pl.calnenex.carsharing.ui.main.MainAction
import pl.calnenex.carsharing.ui.main.fragment.map.MapFragment
import pl.calnenex.carsharing.util.api.appConfig.Shape
import pl.calnenex.carsharing.util.api.area.ZoneType
import pl.calnenex.carsharing.util.map.ClusterEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.mixed.SingleFlatMapObservable
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * It is a function object, so it can be passed wherever a (ClusterEvent) -> Unit listener is
 * expected. It holds only the fragment.
 */
class MapEventHandler(val fragment: MapFragment) : (ClusterEvent) -> Unit {
    override fun invoke(event: ClusterEvent) {
        when (event) {
            ClusterEvent.ClearAll -> {
                // The cast throws ClassCastException if the fragment's presenter is of any other
                // type, and every branch below repeats it.
                val presenter = fragment.mPresenter as MapPresenter
                val view = presenter.view
                if (view != null) {
                    // Zoom 11 frames the configured center. The loading indicator is skipped while
                    // the app state is CAR_RESERVATION, the same condition the Reset branch uses.
                    view.moveCamera(presenter.config.center, false, 11.0f)
                    if (presenter.rentalLogic.getAppState() != ReservationAppState.CAR_RESERVATION) {
                        view.showLoading()
                    }
                }
                val locationManager = presenter.locationManager
                val locationOnce = locationManager.getLocationOnce()
                val latLngConsumer = LatLngConsumer<Any>(presenter)
                // doOnSuccess hands the first location to LatLngConsumer before the flat map
                // passes it on, so the consumer runs once per ClearAll and before any reservation
                // state is emitted.
                val locationSource = SingleDoOnSuccess(locationOnce, latLngConsumer)
                // The mapper is cast unchecked to the RxJava Function type that turns a location
                // into an observable of reservation states.
                @Suppress("UNCHECKED_CAST")
                val clusterMapper = MapClusterMapper(0, presenter) as Function<LatLng, ObservableSource<ReservationAppState>>
                val disposable = SingleFlatMapObservable(locationSource, clusterMapper)
                    .subscribe(ReservationStateConsumer(presenter), ReservationStateErrorConsumer, Functions.EMPTY_ACTION)
                // Every subscription goes into presenter.disposables, so a second ClearAll adds
                // another full set alongside the first unless that container was cleared in
                // between.
                disposable.addTo(presenter.disposables)
                val locationUpdates = locationManager.observeLocation()
                val updateHandler = UpdateResultHandler(presenter)
                val errorHandler = LastLocationErrorHandler

                // Unlike the one-shot request above, this stream keeps running until disposed. A
                // LocationNone state here starts a fresh location request inside
                // UpdateResultHandler.
                locationUpdates.subscribeBy(onError = errorHandler, onNext = updateHandler).addTo(presenter.disposables)
                val hotSpotLogic = presenter.hotSpotLogic
                val rideStateSubject = hotSpotLogic.rideStateSubject
                // distinctUntilChanged drops repeated ride states, so HotSpotStateCallback sees
                // only transitions, delivered on the Android main thread.
                val rideStates = rideStateSubject.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
                rideStates.subscribeBy(onNext = HotSpotStateCallback(presenter)).addTo(presenter.disposables)
                // Hexes are drawn by ListUpdateHandler, and failures are only logged by HexLogger.
                // The returned disposable is tracked like the others.
                hotSpotLogic.getHexes(presenter.view, ListUpdateHandler(presenter), HexLogger).addTo(presenter.disposables)
                // Radar start dates are also moved to the main thread before RadarStateCallback
                // touches the view.
                val radarStates = presenter.radarLogic.getStartDateSelector().observeOn(AndroidSchedulers.mainThread())
                radarStates.subscribeBy(onNext = RadarStateCallback(presenter)).addTo(presenter.disposables)
            }
            ClusterEvent.Reset -> {
                val presenter = fragment.mPresenter as MapPresenter
                // The reset is skipped only when the ride state is Planned and the flag is also
                // set. For example, Planned with the flag false still resets.
                if (presenter.hotSpotLogic.getRideState() != HotSpotRideState.Planned ||
                    !presenter.isHotSpotPlanned
                ) {
                    val view = presenter.view
                    if (view != null) {
                        // Loading is hidden right after the reset. Outside CAR_RESERVATION it is
                        // shown again before refreshAreas is called; during a reservation it ends
                        // hidden.
                        view.postEvent(MainAction.Reset)
                        view.hideLoading()

                        if (presenter.rentalLogic.getAppState() != ReservationAppState.CAR_RESERVATION) {
                            view.showLoading()
                            presenter.refreshAreas()
                        }
                    }
                }
            }
            is ClusterEvent.ZoneSelected -> {
                // A null zone type falls through to the else branch and shows nothing.
                val zoneType: ZoneType? = event.zoneType
                val presenter = fragment.mPresenter as MapPresenter
                val view = presenter.view

                // A tapped zone with rules of its own explains them; other zones show nothing.
                when (zoneType) {
                    ZoneType.SLOW_MODE_AREA -> view?.showSlowModeInfo()
                    ZoneType.END_RESERVATION_DISABLE -> view?.showDisableAreaInfo()
                    ZoneType.MANDATORY_PARKING -> view?.showMandatoryParkingInfo()
                    else -> Unit
                }
            }
            is ClusterEvent.CountChanged -> {
                val count: Int = event.count
                val presenter = fragment.mPresenter as MapPresenter
                val view = presenter.view
                if (view != null) {
                    // Loading is shown and hidden around the Reset post, so the indicator ends
                    // hidden whether or not a shape matches.
                    view.showLoading()
                    view.postEvent(MainAction.Reset)
                    view.hideLoading()
                }
                val shapes: List<Shape>? = presenter.shapes
                // getOrNull yields null for a missing list or an out-of-range count (for example 3
                // shapes and count 3), and that null is passed to selectShape as is.
                presenter.selectShape(shapes?.getOrNull(count))
            }
            is ClusterEvent.CarItemSelected -> {
                val carClusterItem: CarClusterItem = event.carClusterItem
                val presenter = fragment.mPresenter as MapPresenter

                // Analytics is tracked for every car tap, including taps that the guard below then
                // ignores.
                presenter.analyticsManager.trackEventCarDetails()
                val state = presenter.rentalLogic.getAppState()
                val hotSpotRide = presenter.isHotSpotPlanned
                // The tap is ignored only when the flag is set and the app is in CAR_RESERVATION,
                // so the CAR_RESERVATION branch below runs only with the flag false.
                if (hotSpotRide.not() || state != ReservationAppState.CAR_RESERVATION) {
                    when (state) {
                        ReservationAppState.CAR_RESERVATION -> {
                            val view = presenter.view
                            // During a reservation the tap only moves the camera, with no route
                            // loading and no car list update.
                            view?.moveCamera(carClusterItem.location)
                        }
                        ReservationAppState.CAR_MAINTENANCE, ReservationAppState.CAR_SECOND_RESERVATION -> {
                            val view = presenter.view
                            if (view != null) {
                                view.moveCamera(carClusterItem.location)
                                // The route is loaded only when a view is attached, but the car
                                // lookup below runs regardless.
                                presenter.loadRouteAtDefaultZoom(carClusterItem.location)
                            }
                            val cars = presenter.cars
                            // pos indexes presenter.cars, so a null list or an out-of-range pos
                            // skips the rest of this branch.
                            var car: DisplayableCar? = cars?.getOrNull(carClusterItem.pos)
                            if (car != null) {
                                val id = car.id
                                // Any id other than -1, null included, shows the car after a
                                // Reset. An id of -1 closes the car list instead.
                                if (id == null || id != -1L) {
                                    val resetView = presenter.view
                                    resetView?.dispatch(MainAction.Reset)
                                    val carsView = presenter.view
                                    carsView?.dispatch(MainAction.CarsUpdated(listOf(car)))
                                } else {
                                    val closeView = presenter.view
                                    closeView?.dispatch(MainAction.CarListClosed)
                                }
                            }
                        }
                        else -> {
                            val view = presenter.view
                            if (view != null) {
                                view.moveCamera(carClusterItem.location)
                                presenter.loadRouteAtDefaultZoom(carClusterItem.location)
                            }
                            val cars = presenter.cars
                            val car: DisplayableCar? = cars?.getOrNull(carClusterItem.pos)
                            if (car != null) {
                                val resetView = presenter.view
                                resetView?.dispatch(MainAction.Reset)
                                val carsView = presenter.view
                                // Other states report the car through CarsFound with false rather
                                // than CarsUpdated, and have no special case for id -1.
                                carsView?.dispatch(MainAction.CarsFound(listOf(car), false))
                            }
                        }
                    }
                }
            }
            is ClusterEvent.ClusterGroup -> {
                val group = event
                val items = group.carClusterItems
                val presenter = fragment.mPresenter as MapPresenter
                val position: LatLng = group.location
                val view = presenter.view
                if (view != null) {
                    view.hideLoading()
                    // at zoom 18 the cluster's cars are shown instead of zooming in further
                    if (group.zoomLevel == 18.0f) {
                        view.postEvent(MainAction.Reset)
                        // Collects the positions of the grouped items, which are used as indexes
                        // into presenter.cars.
                        val list = ArrayList<Int>()
                        for (item in items) {
                            list.add(item.pos)
                        }
                        val cars: List<DisplayableCar>? = presenter.cars
                        if (cars != null) {
                            val selectedCars = ArrayList<DisplayableCar>()
                            var index = 0
                            // Keeps the cars whose index is one of the grouped positions, in
                            // cars-list order. For example, positions [2, 0] over 4 cars select
                            // car 0 then car 2, and positions beyond the list match nothing.
                            for (candidate in cars) {
                                val nextIndex = index + 1
                                val car: DisplayableCar = candidate
                                if (list.contains(index)) {
                                    selectedCars.add(car)
                                }
                                index = nextIndex
                            }
                            presenter.showCars(selectedCars)
                            val car: DisplayableCar? = selectedCars.firstOrNull()
                            // With no matching cars the list is empty and a null location is
                            // passed to loadRouteAtDefaultZoom.
                            presenter.loadRouteAtDefaultZoom(car?.location)
                        }
                    } else {
                        // Any other zoom only moves the camera to the group's location, with
                        // loading already hidden above.
                        view.moveCamera(position)
                    }
                }
            }
            is ClusterEvent.MapItemTapped -> {
                val mapClusteredItem: MapClusteredItem = event.mapClusterItem
                val presenter = fragment.mPresenter as MapPresenter
                val state = presenter.hotSpotLogic.getRideState()
                val planned = presenter.isHotSpotPlanned
                // This is the same guard as Reset: taps are dropped only while the ride state is
                // Planned and the flag is set.
                if (state != HotSpotRideState.Planned || !planned) {
                    // items with an image are map items, the others are mobility points
                    val imageUrl = mapClusteredItem.imageUrl
                    if (imageUrl != null) {
                        val mapItems: List<MapItem>? = presenter.mapItems
                        if (mapItems != null) {
                            // pos indexes mapItems, so a missing list or position does nothing.
                            val item: MapItem? = mapItems.getOrNull(mapClusteredItem.pos)
                            if (item != null) {
                                val itemLocation = LatLng(item.latitude, item.longitude)
                                val view = presenter.view
                                if (view != null) {
                                    // Reset is posted before the selection, and loading is shown
                                    // here without being hidden in this branch.
                                    view.postEvent(MainAction.Reset)
                                    view.showLoading()
                                    view.postEvent(MainAction.MapItemSelected(item, null))
                                    view.moveCamera(itemLocation)
                                }
                            }
                        }
                    } else {
                        val pointsList: List<MobilityPoints>? = presenter.mobilityPoints
                        if (pointsList != null) {
                            val points: MobilityPoints? = pointsList.getOrNull(mapClusteredItem.pos)
                            if (points != null) {
                                val geo: GeoMobilityPoints? = points.geo

                                // Index 0 of the coordinates is read as latitude and index 1 as
                                // longitude. A missing geo or coordinates list gives 0.0 for that
                                // value.
                                val latitude: Double = geo?.coordinates?.get(0) ?: 0.0
                                val longitude: Double = geo?.coordinates?.get(1) ?: 0.0

                                val pointsLocation = LatLng(latitude, longitude)

                                val view = presenter.view
                                // Without an attached view nothing is posted, even though the
                                // point was found.
                                if (view != null) {
                                    view.postEvent(MainAction.Reset)
                                    view.showLoading()
                                    view.postEvent(MainAction.MapItemSelected(null, points))
                                    view.moveCamera(pointsLocation)
                                }
                            }
                        }
                    }
                }
            }
            is ClusterEvent.LocationTapped -> {
                val location: LatLng = event.location
                val presenter = fragment.mPresenter as MapPresenter
                val view = presenter.view
                // A tapped location only moves the camera, and no event is posted.
                view?.moveCamera(location)
            }
            is ClusterEvent.LocationChanged -> {
                val location: LatLng = event.location
                val presenter = fragment.mPresenter as MapPresenter
                val view = presenter.view
                // Location changes are forwarded as a MainAction without moving the camera.
                view?.postEvent(MainAction.LocationChanged(location))
            }
        }
    }

}

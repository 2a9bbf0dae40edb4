/*
 * Builds the car map's network requests, image downloads and filter lists. Request methods read
 * their parameters from the shared MapViewState and call CarRequestImpl, then move results to the
 * Android main thread. Most of them also show a retry dialog on subscribe and run a PaymentsTask
 * once the request ends, and they return the Disposable from subscribeWithFailure. The filter
 * helpers rewrite CarFilterItem lists without network calls. getMapState downloads images only
 * while a MapDrawableStore cache is empty.
 */
package app.carlist

import pl.calnenex.carsharing.data.common.maps.CarsWithNearest
import pl.calnenex.carsharing.data.api.car.VehicleInfoData
import account.AccountService2
import account.Observables
import app.zendavex.CheckedChange
import app.drivinglicence.VehicleInfoHandler
import app.help.ErrorHandler
import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import app.map.NearestCarsCallback
import pl.calnenex.carsharing.data.api.account.UserType
import pl.calnenex.carsharing.data.api.car.CarResponse
import pl.calnenex.carsharing.data.api.map.CityZone
import pl.calnenex.carsharing.data.api.model.CarFilter
import pl.calnenex.carsharing.data.api.reservation.VehicleReservation
import pl.calnenex.carsharing.data.common.CarFilterItem
import pl.calnenex.carsharing.data.common.carDrawableStore.MapDrawableStore
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.util.api.car.CarRequestImpl
import pl.calnenex.carsharing.util.api.payments.PaymentsTask
import pl.calnenex.carsharing.util.api.prices.PricesRequestImpl
import app.reservation2.ReservationManager
import app.resources.MapViewState
import app.resources.ResourceProvider
import app.errormap.Failure
import app.errormap.subscribeWithFailure
import app.carsharing.support.toCarFilter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.single.SingleDoAfterTerminate
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * pricesRequest is a plain constructor parameter, not a property, so no method of this class can
 * reach it.
 */
class CarListRepository(
        private val carRequest: CarRequestImpl,
        pricesRequest: PricesRequestImpl,
        val config: MapViewState,
        val mapDrawableStore: MapDrawableStore,
        private val accountLogic: AccountService2,
        val rentalLogic: ReservationManager,
        val resourceProvider: ResourceProvider
) : CarMapApi {

    /**
     * Public and mutable; no method in this class reads or writes it.
     */
    var filterState: Map<Long?, List<CarFilterItem.Models>> = emptyMap()
    /**
     * This class's methods only read it: getCarResponse returns it unchanged, and it stays null
     * until something assigns it.
     */
    var lastCarResponse: CarResponse? = null


    override fun getCarResponse(): CarResponse? {
        return lastCarResponse
    }

    /**
     * Prefers the icon URL cached in MapDrawableStore. Only when that is null does it take the
     * first config car model with the same id and return its carInfo, or null if no model matches
     * or its images are missing.
     */
    override fun getCarNameById(id: Long?): String? {
        val carIconUrl = mapDrawableStore.getCarIconUrl(id)

        return if (carIconUrl != null) {
            carIconUrl
        } else {
            config.carModels.firstOrNull { it.id == id }?.carModelImages?.carInfo
        }

    }

    /**
     * Returns a new list in which the item at index is copied with type.checked. When that item is
     * a Types, every Models whose carTypeId equals its id is copied the same way, and all other
     * items are kept. Example: [Types id 3, Models type 3, Models type 4] with index 0 toggles the
     * first two. A null list gives null, and an index outside the list throws.
     */
    override fun filterCarsByRadius(items: List<CarFilterItem>?, type: CheckedChange, index: Int): List<CarFilterItem>? {
        val selected: CarFilterItem? = items?.get(index)
        val isTypesFilter = selected is CarFilterItem.Types

        // a selected type also toggles the models that belong to it
        return items?.mapIndexed { i: Int, item: CarFilterItem ->
            val matches = isTypesFilter && item is CarFilterItem.Models && item.carTypeId == selected?.id
            if (index == i || matches) {
                     item.copyItem(type.checked)
            } else {
                item
            }
        }
    }

    /**
     * Turns each Models item into a CarFilter, in list order. Types items add no filter, and null
     * input gives an empty list.
     */
    override fun mapFilterItems(items: List<CarFilterItem>?): ArrayList<CarFilter> {
        val filters = ArrayList<CarFilter>()
        val hiddenModels = emptyMap<Any?, Any?>()
        items?.forEach {
            if (it is CarFilterItem.Models) {
                filters += it.toCarFilter()

                // model 17 also adds a filter for model 2
                if (it.carModelId == 17L) {
                    filters += it.copy(carModelId = 2).toCarFilter()
                }

            } else if (it is CarFilterItem.Types && it.isModelHidden) {
                hiddenModels[it.typeId]
            }
        }
        return filters
    }

    /**
     * Fetches vehicle info for the VIN and calls onSuccessCallback or onFailure on the main
     * thread. Null is passed as the dialog host, so no retry dialog takes part.
     */
    override fun observeByKey(carVin: String, onSuccessCallback: (VehicleInfoData) -> Unit, onFailure: (Failure) -> Unit): Disposable {
        val vehicleInfo = carRequest.getVehicleInfo(carVin)
        val observed = SingleObserveOn(vehicleInfo, AndroidSchedulers.mainThread())
        return observed.subscribeWithFailure(null, onSuccessCallback, onFailure)
    }

    /**
     * The same dialogHost gets the retry dialog through ResourceConsumer, the PaymentsTask on
     * termination, and the failure handling.
     */
    override fun observeWithReservation(carVin: String, dialogHost: ScreenView2?, onSuccessCallback: VehicleInfoHandler, onFailure: ErrorHandler): Disposable {
        val switchAccountVehicleInfo = carRequest.getSwitchAccountVehicleInfo(carVin)
        val observed = Observables.observeOn(switchAccountVehicleInfo, switchAccountVehicleInfo, AndroidSchedulers.mainThread())
        val subscribed = SingleDoOnSubscribe(observed, ResourceConsumer<Any?>(dialogHost))
        // PaymentsTask runs only after the success or error has been passed downstream.
        val terminated = SingleDoAfterTerminate(subscribed, PaymentsTask(dialogHost, 2))
        return terminated.subscribeWithFailure(dialogHost, onSuccessCallback, onFailure)
    }

    /**
     * Example: while refreshing with itemCount 0, the request carries pageCount, null for
     * minHoursWithoutReservation and no model ids. When not refreshing and no filter has showOnMap
     * set, it carries model ids [-1] and null for both paging values.
     */
    override fun observeNearbyCars(location: LatLng, hideRetryDialog: DialogHost?, onSuccessCallback: (CarsWithNearest) -> Unit): Disposable {
        val filterModel = config.filterModel
        val isRefreshing = config.isRefreshing
        var pageCount: Int? = null
        var itemCount: Int? = null

        // paging is only sent while refreshing
        if (isRefreshing) {
            pageCount = config.pageCount
            itemCount = if (config.itemCount == 0) null else config.itemCount // 0 is sent as null
        }

        // remove zone if in AUTOMATIC mode
        val maxItems = config.maxItems
        val zone: Int? = if (maxItems == CityZone.AUTOMATIC.id) null else maxItems

        // send model filters only when not refreshing
        var filterIds: Array<Long>? = null
        if (!isRefreshing) {
            filterIds = filterModel.carFilters
                    .filter { it.showOnMap }
                    .map { it.carModelId }
                    .toTypedArray()

            // pass -1 when no filters are selected
            if (filterIds.isEmpty()) { filterIds = arrayOf(-1) }
        }

        //get cars from API
        val cars = carRequest.getCars(
            location = location,
            shapeId = zone,
            maxFuelPercentage = pageCount,
            minHoursWithoutReservation = itemCount,
            carModelIds = filterIds,
            programpro = filterModel.programPro,
            privateCars = accountLogic.getUserState()?.userDetails?.accountType == UserType.BUSINESS && filterModel.isCompanyCars
        )
        // The response goes through CarResponseMapper with the current filterModel before anything
        // is delivered. The retry dialog is shown at subscribe time, and
        // PaymentsTask(hideRetryDialog, 2) runs after the result or error.
        val mapped = SingleFlatMap(cars, CarResponseMapper(this, filterModel))
        val observed = SingleObserveOn(mapped, AndroidSchedulers.mainThread())
        val subscribed = SingleDoOnSubscribe(observed, ListenerConsumer<Any?>(hideRetryDialog))
        val terminated = SingleDoAfterTerminate(subscribed, PaymentsTask(hideRetryDialog, 2))
        // Offline messages stay enabled for this request.
        return terminated.subscribeWithFailure(hideRetryDialog, onSuccessCallback)

    }

    /**
     * ReservationClusterCallable runs on the single shared background thread, so repeated requests
     * execute one at a time. The result reaches onSuccessCallback on the main thread, and this
     * request uses PaymentsTask with 1.
     */
    override fun loadNearestCars(reservation: VehicleReservation, hideRetryDialog: DialogHost?, onSuccessCallback: NearestCarsCallback): Disposable {
        val subscribedOn = SingleFromCallable(ReservationClusterCallable(reservation, this))
                .subscribeOn(Schedulers.single())
        val observed = SingleObserveOn(subscribedOn, AndroidSchedulers.mainThread())
        val subscribed = SingleDoOnSubscribe(observed, ListenerCompletionConsumer<Any?>(hideRetryDialog))
        val terminated = SingleDoAfterTerminate(subscribed, PaymentsTask(hideRetryDialog, 1))
        return terminated.subscribeWithFailure(hideRetryDialog, onSuccessCallback)
    }

    /**
     * Builds the filter items on the computation scheduler and delivers them on the main thread.
     * Nothing runs until the caller subscribes.
     */
    override fun buildCarMarkers(list: ArrayList<CarFilter>): SingleObserveOn<List<CarFilterItem>> =
            SingleObserveOn(
                    SingleFromCallable(FilterItemsCallable(this, list)).subscribeOn(Schedulers.computation()),
                    AndroidSchedulers.mainThread()
            )

    override fun getMapState(): Completable {
        // only download if files are not cached
        // If either cache is empty, images for all models, types and map item types are
        // downloaded. Otherwise CompletableEmpty.INSTANCE is returned and nothing is fetched.
        return if (mapDrawableStore.allClustersPinImage.isEmpty() || mapDrawableStore.allCarImageUrls.isEmpty()) {
                //download Icons
                mapDrawableStore.getImagesForAll(config.carModels, config.carTypes, config.mapItemTypes)
            } else {
                CompletableEmpty.INSTANCE
            }
        }

    /**
     * CompletableFromSingle drops the mapped value, so callers only learn of completion or an
     * error, on the main thread.
     */
    override fun getCarModels(): CompletableObserveOn {
        val carModels = carRequest.getCarModels()
                .map(CarModelsToFilters(this))
        return CompletableObserveOn(CompletableFromSingle(carModels), AndroidSchedulers.mainThread())

    }
}

/*
 * Keeps a draft of a business trip in mutable fields filled through setters: city, start and end
 * dates, selected car, price package, destination, note and purpose. It also runs RxJava requests
 * through tripsApi and passes results to callbacks via subscribeWithFailureDefaults or
 * completeWithFailure. Some requests read the draft: loadBusinessCars needs the city and both
 * dates, loadPrivateRentalPrices needs a selected car, and submitBusinessTrip needs both dates.
 * Those setters must therefore run first. Each request adds a subscribe hook and an
 * after-terminate hook bound to the view, and returns the Disposable for the caller to manage. A
 * successful loadBusinessTripStatus also writes upcomingTrip back into this manager.
 */
package app.businesstrip2

import app.businesscars.OnBusinessCarsLoaded
import app.businesscities.OnBusinessCitiesError
import app.businesscities.OnBusinessCitiesLoaded
import app.carsearch.OnBusinessCarsError
import app.errormap.Failure
import app.errormap.completeWithFailure
import app.errormap.subscribeWithFailureDefaults
import app.loadinghooks.UpcomingTripSubscribeHook
import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import app.privaterental.OnPrivateStatusLoaded
import app.privaterental.OnRentalPricesError
import app.privatestatus.OnPrivateStatusError
import app.rentalprices.OnRentalPricesLoaded
import app.triphooks.CitiesSubscribeHook
import app.triphooks.PricesSubscribeHook
import app.triphooks.PrivateStatusSubscribeHook
import app.triphooks.PrivateStatusTerminateAction
import app.triphooks.RequestSubscribeHook
import app.triphooks.SubmitTerminateAction
import app.triphooks.TripStatusErrorHook
import app.triphooks.TripsSubscribeHook
import app.triphooks.TripsTerminateAction
import app.triphooks.UpcomingTerminateAction
import app.triphooks.UpcomingTripErrorHook
import app.triphooks.UpcomingTripSuccessHook
import app.triphooks.UpdateTerminateAction
import app.triplist.OnBusinessTripsError
import app.triplist.OnBusinessTripsLoaded
import app.triprequest.OnTripRequested
import app.triprequesterrors.OnTripRequestError
import app.tripstatus.TripStatusCallbacks
import app.upcomingtrip.OnUpcomingTripError
import app.upcomingtrip.OnUpcomingTripLoaded
import app.viewactions.CancelTerminateAction
import app.viewactions.CarGroupsTerminateAction
import app.viewactions.CarsTerminateAction
import app.viewactions.PricesTerminateAction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripRequest
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripSelectedCar
import pl.calnenex.carsharing.data.api.zendaVex.SharedCarOffer
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.util.api.businessTrip.BusinessTripsRequestImpl
import pl.express.traficar.R

/**
 * State set on one instance is visible only to later calls on that same instance, so the screens
 * that fill the draft and the one that submits it must share it.
 */
class BusinessTripManager(private val tripsApi: BusinessTripsRequestImpl) : BusinessTripLogic {
    /**
     * Only stored and returned here; no request in this class reads it.
     */
    private var sharedCarOffer: SharedCarOffer? = null
    private var currentTrip: BusinessTripItem? = null
    /**
     * Internal so UpcomingTripSetter can write it when loadBusinessTripStatus succeeds; otherwise
     * only read through getUpcomingTrip.
     */
    internal var upcomingTrip: BusinessTripItem? = null
    /**
     * Read only by loadBusinessCars; submitBusinessTrip does not send it, and clearSelection
     * leaves it set.
     */
    private var businessCityId: Int? = null
    private var purpose: String? = null
    /**
     * With endDate, required by both loadBusinessCars and submitBusinessTrip; each returns an
     * empty Disposable while either is null.
     */
    private var startDate: LocalDateTime? = null
    private var endDate: LocalDateTime? = null
    /**
     * Its vin goes into the submitted request and into the private rental price lookup.
     */
    private var selectedCar: BusinessTripSelectedCar? = null
    private var destinationName: String? = null
    private var note: String? = null
    /**
     * Both its id and its type are copied into the submitted request; null fields are sent as
     * null.
     */
    private var pricePackage: PricePackageVersion? = null
    /**
     * Only stored and returned through isFlag and setFlag; nothing in this class branches on it.
     */
    private var flag = false
    override fun setSharedCarOffer(sharedCarOffer: SharedCarOffer?) {
        this.sharedCarOffer = sharedCarOffer
    }

    override fun loadBusinessCars(
        view: ScreenView2?,
        onSuccessCallback: OnBusinessCarsLoaded,
        onErrorCallback: OnBusinessCarsError
    ): Disposable {
        // Formats seconds but no fraction or zone, so a start at half past two in the afternoon
        // becomes the date followed by T14:30:00.
        val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        // Copying the mutable properties into locals lets Kotlin smart-cast them to non-null
        // inside the if branch.
        val cityId = businessCityId
        val startTime = startDate
        val endTime = endDate

        return if (cityId != null && startTime != null && endTime != null) {
            val start = startTime.format(dateTimeFormatter)
            val end = endTime.format(dateTimeFormatter)

            // No scheduler is set on this chain, so threading follows whatever tripsApi returns.
            tripsApi.getBusinessCars(cityId, start, end)
                    .doOnSubscribe(RequestErrorCloser(view))
                    .doAfterTerminate(CarsTerminateAction(view, 1))
            .subscribeWithFailureDefaults(view, onSuccessCallback, onErrorCallback)
        } else {
            // With the city or either date unset, the user sees a warning, and a no-op Disposable
            // is returned without calling either callback.
            view?.showWarningRes(R.string.error_load_data)
            Disposable.empty()
        }
    }

    override fun loadUpcomingBusinessTrip(
        view: ScreenView2?,
        onSuccessCallback: OnUpcomingTripLoaded,
        onErrorCallback: OnUpcomingTripError
    ): Disposable {
        // The request is subscribed on the IO scheduler and observed on the Android main thread.
        return tripsApi.getUpcomingBusinessTrip()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(UpcomingTripSuccessHook(this, 1))
                .doOnError(UpcomingTripErrorHook(this, 3))
                .doOnSubscribe(UpcomingTripSubscribeHook(view, 1))
                .doAfterTerminate(UpcomingTerminateAction(view, 1))
            .subscribeWithFailureDefaults(view, onSuccessCallback, onErrorCallback)
    }

    override fun getEndDate(): LocalDateTime? {
        return endDate
    }

    override fun setPurpose(purpose: String?) {
        this.purpose = purpose
    }

    override fun setNote(note: String?) {
        this.note = note
    }

    override fun setEndDate(endDate: LocalDateTime?) {
        this.endDate = endDate
    }

    override fun getDestinationName(): String? {
        return destinationName
    }

    override fun cancelBusinessTrip(
        id: Int,
        view: DialogHost?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        // The Completable is only built here; no request is made until the chain below is
        // subscribed.
        val cancellable: Completable = tripsApi.cancelBusinessTrip(id)

        // The success lambda takes no value, because a Completable only signals completion or
        // failure.
        return cancellable.subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(
                CancelCloser(
                    view
                )
            )
                .doAfterTerminate(CancelTerminateAction(view, 2))
            .completeWithFailure(view, onSuccessCallback, onErrorCallback)
    }

    override fun loadBusinessCities(
        view: ScreenView2?,
        onSuccessCallback: OnBusinessCitiesLoaded,
        onErrorCallback: OnBusinessCitiesError
    ): Disposable {
        // Like the car and price loaders, this chain sets no scheduler of its own.
        return tripsApi.getBusinessCities()
                .doOnSubscribe(CitiesSubscribeHook(view, 1))
                .doAfterTerminate(CitiesTerminateAction(view))
            .subscribeWithFailureDefaults(view, onSuccessCallback, onErrorCallback)
    }

    override fun getSharedCarOffer(): SharedCarOffer? {
        return sharedCarOffer
    }

    override fun setSelectedCar(selectedCar: BusinessTripSelectedCar?) {
        this.selectedCar = selectedCar
    }

    override fun setCurrentTrip(currentTrip: BusinessTripItem?) {
        this.currentTrip = currentTrip
    }

    /**
     * Builds the request from the stored draft plus the showPrivateRentalItem choice, rather than
     * from a request passed in.
     */
    override fun submitBusinessTrip(
        view: DialogHost?,
        showPrivateRentalItem: Boolean,
        onSuccessCallback: () -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        val startTime = startDate
        val endTime = endDate

        // Missing dates end the call quietly: neither callback runs, and the returned Disposable
        // does nothing.
        if (startTime == null || endTime == null) {
            return Disposable.empty()
        }

        // Safe calls mean a missing car or package sends null vin, package id and type.
        val carVin = selectedCar?.vin
        val packageId = pricePackage?.id
        val packageType = pricePackage?.type

        // The arguments are positional, so their order must match the BusinessTripRequest
        // constructor. The purpose and city id in the draft are not included.
        val requestBody: Completable = tripsApi.requestBusinessTrip(
            BusinessTripRequest(
                startTime, endTime,
                note, destinationName, carVin, showPrivateRentalItem, packageId, packageType
            )
        )

        return requestBody
                .doOnSubscribe(SubmitCloser(view))
                .doAfterTerminate(SubmitTerminateAction(view, 1))
            .completeWithFailure(view, onSuccessCallback, onErrorCallback)
    }

    /**
     * Sends the request object supplied by the caller unchanged and ignores every draft field in
     * this manager.
     */
    override fun requestBusinessTrip(
        businessTripRequestResponse: BusinessTripRequest,
        view: ScreenView2?,
        onSuccessCallback: OnTripRequested,
        onErrorCallback: OnTripRequestError
    ): Disposable {
        return tripsApi.requestBusinessTrip(businessTripRequestResponse)
                .doOnSubscribe(RequestSubscribeHook(view, 2))
                .doAfterTerminate(TripRequestTerminateAction(view))
            .completeWithFailure(view, onSuccessCallback, onErrorCallback)
    }

    override fun setDestinationName(destinationName: String?) {
        this.destinationName = destinationName
    }

    override fun getStartDate(): LocalDateTime? {
        return startDate
    }

    override fun setPricePackage(pricePackage: PricePackageVersion?) {
        this.pricePackage = pricePackage
    }

    override fun setStartDate(startDate: LocalDateTime?) {
        this.startDate = startDate
    }

    override fun getUpcomingTrip(): BusinessTripItem? {
        return upcomingTrip
    }

    override fun loadBusinessTrips(
        view: DialogHost?,
        onSuccessCallback: OnBusinessTripsLoaded,
        onErrorCallback: OnBusinessTripsError
    ): Disposable {
        // The list is unwrapped before the thread switch, so the success callback receives a List
        // of BusinessTripItem.
        val piped = tripsApi.getBusinessTrips().map(BusinessTripListMapper)

        // subscribeOn moves the request and the map step onto IO, unless the source picks its own
        // scheduler; results come back on the main thread.
        val result = piped.subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())

        val withHooks = result
            .doOnSubscribe(TripsSubscribeHook(view, 1))
            .doAfterTerminate(TripsTerminateAction(view, 1))

        return withHooks
            .subscribeWithFailureDefaults(view, onSuccessCallback, onErrorCallback)
    }

    override fun getPurpose(): String? {
        return purpose
    }

    override fun getPricePackage(): PricePackageVersion? {
        return pricePackage
    }

    override fun loadBusinessPrivateStatus(
        view: DialogHost?,
        onSuccessCallback: OnPrivateStatusLoaded,
        onErrorCallback: OnPrivateStatusError
    ): Disposable {
        // No scheduler is set here either; the hooks and callbacks run wherever tripsApi emits.
        val private2 = tripsApi.getBusinessPrivateStatus()

        val withHooks = private2
            .doOnSubscribe(PrivateStatusSubscribeHook(view, 1))
            .doAfterTerminate(PrivateStatusTerminateAction(view, 1))

        return withHooks
            .subscribeWithFailureDefaults(view, onSuccessCallback, onErrorCallback)
    }

    override fun setBusinessCityId(businessCityId: Int?) {
        this.businessCityId = businessCityId
    }

    /**
     * Resets only the trip-specific choices. Purpose, city id, shared car offer, current and
     * upcoming trip, and the flag keep their values.
     */
    override fun clearSelection() {
        startDate = null
        endDate = null
        selectedCar = null
        pricePackage = null
        destinationName = null
        note = null
    }

    override fun getSelectedCar(): BusinessTripSelectedCar? {
        return selectedCar
    }

    override fun loadBusinessTripStatus(
        view: DialogHost?,
        onSuccessCallback: TripStatusCallbacks.OnLoaded,
        onErrorCallback: TripStatusCallbacks.OnError
    ): Disposable {
        // On success the loaded item replaces upcomingTrip through UpcomingTripSetter. With type
        // 0, DismissCallback calls showRetry on the view at subscribe time.
        return tripsApi.getBusinessTripStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(UpcomingTripSetter(this))
                .doOnError(TripStatusErrorHook(this, 2))
                .doOnSubscribe(DismissCallback(view, 0))
                .doAfterTerminate(StatusTerminateAction(view, 0))
            .subscribeWithFailureDefaults(view, onSuccessCallback, onErrorCallback)
    }

    override fun loadBusinessCarGroups(
        cityId: Int?,
        view: DialogHost?,
        onSuccessCallback: OnCarGroupsLoaded,
        onErrorCallback: OnCarGroupsError
    ): Disposable {
        // The cityId argument is passed straight through, possibly null, instead of reading
        // businessCityId as loadBusinessCars does.
        return tripsApi.getBusinessCarGroups(cityId)
                .doOnSubscribe(ViewCloser(view))
                .doAfterTerminate(CarGroupsTerminateAction(view, 2))
            .subscribeWithFailureDefaults(view, onSuccessCallback, onErrorCallback)
    }

    override fun isFlag(): Boolean {
        return flag
    }

    override fun setFlag(flag: Boolean) {
        this.flag = flag
    }

    override fun getNote(): String? {
        return note
    }

    override fun loadPrivateRentalPrices(
        view: ScreenView2?,
        onSuccessCallback: OnRentalPricesLoaded,
        onErrorCallback: OnRentalPricesError
    ): Disposable {
        // The local copy shadows the property so its vin can be read after the null check.
        val selectedCar = selectedCar

        // Without a selected car, no warning is shown and no callback runs; a no-op Disposable is
        // returned.
        return if (selectedCar != null) {
            val privateRentalPrices = tripsApi.getPrivateRentalPrices(selectedCar.vin)

            val withHooks = privateRentalPrices
                .doOnSubscribe(PricesSubscribeHook(view, 1))
                .doAfterTerminate(PricesTerminateAction(view, 2))

            withHooks
            .subscribeWithFailureDefaults(view, onSuccessCallback, onErrorCallback)
        } else {
            Disposable.empty()
        }
    }

    override fun updateBusinessTrip(
        businessTripRequestResponse: BusinessTripRequest,
        id: Int,
        view: DialogHost?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        // The id picks the trip to update, and the body is the caller's request object, not the
        // stored draft.
        return tripsApi.updateBusinessTrip(id, businessTripRequestResponse)
                .doOnSubscribe(UpdateCloser(view))
                .doAfterTerminate(UpdateTerminateAction(view, 1))
            .completeWithFailure(view, onSuccessCallback, onErrorCallback)
    }

    override fun getCurrentTrip(): BusinessTripItem? {
        return currentTrip
    }

    /**
     * Subscribe-time hook for updates: it ignores the Disposable and calls showRetry on the host,
     * doing nothing when the host is null.
     */
    internal class UpdateCloser(private val target: DialogHost?) : Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
            target?.showRetry()
        }
    }

    /**
     * Same subscribe-time behaviour as UpdateCloser, used for the cancel chain.
     */
    internal class CancelCloser(private val target: DialogHost?) : Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
            target?.showRetry()
        }
    }

    /**
     * Same subscribe-time behaviour again, attached to the submit chain.
     */
    internal class SubmitCloser(private val target: DialogHost?) : Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
            target?.showRetry()
        }
    }
}

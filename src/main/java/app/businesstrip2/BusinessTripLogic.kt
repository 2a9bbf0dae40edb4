/*
 * Keeps a business-trip draft and starts the trip API calls for it. Draft fields go in through
 * setters and come back through matching getters. Each load or change call takes a nullable host
 * for progress and dialogs, a success callback and an error callback that receives a Failure. It
 * returns a Disposable as the caller's handle on that call. Two default methods are built on other
 * members, so an implementation supplies only the abstract ones.
 */
package app.businesstrip2

import app.businesscars.OnBusinessCarsLoaded
import app.businesscities.OnBusinessCitiesError
import app.businesscities.OnBusinessCitiesLoaded
import app.carsearch.OnBusinessCarsError
import app.errormap.Failure
import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import app.privaterental.OnPrivateStatusLoaded
import app.privaterental.OnRentalPricesError
import app.privatestatus.OnPrivateStatusError
import app.rentalprices.OnRentalPricesLoaded
import app.triplist.OnBusinessTripsError
import app.triplist.OnBusinessTripsLoaded
import app.triprequest.OnTripRequested
import app.triprequesterrors.OnTripRequestError
import app.tripstatus.TripStatusCallbacks
import app.upcomingtrip.OnUpcomingTripError
import app.upcomingtrip.OnUpcomingTripLoaded
import io.reactivex.rxjava3.disposables.Disposable
import java.time.LocalDateTime
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripRequest
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripSelectedCar
import pl.calnenex.carsharing.data.api.zendaVex.SharedCarOffer
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.reservation.SwitchAccount

/**
 * The business-trip draft kept between the trip screens and the business-trip API calls, as the
 * screens reach them; BusinessTripManager is the implementation.
 */
interface BusinessTripLogic {
    /**
     * Paired with getSharedCarOffer; null is accepted.
     */
    fun setSharedCarOffer(sharedCarOffer: SharedCarOffer?)

    /**
     * Takes a ScreenView2, as do the upcoming-trip, cities, trip-request and rental-price loads;
     * every other call takes a DialogHost.
     */
    fun loadBusinessCars(view: ScreenView2?, onSuccessCallback: OnBusinessCarsLoaded, onErrorCallback: OnBusinessCarsError): Disposable

    fun loadUpcomingBusinessTrip(view: ScreenView2?, onSuccessCallback: OnUpcomingTripLoaded, onErrorCallback: OnUpcomingTripError): Disposable

    /**
     * Read-back of setEndDate; the start date has its own pair, getStartDate and setStartDate.
     */
    fun getEndDate(): LocalDateTime?

    fun setPurpose(purpose: String?)

    fun setNote(note: String?)

    fun setEndDate(endDate: LocalDateTime?)

    fun getDestinationName(): String?

    fun cancelBusinessTrip(id: Int, view: DialogHost?, onSuccessCallback: () -> Unit, onErrorCallback: (Failure) -> Unit): Disposable

    fun loadBusinessCities(view: ScreenView2?, onSuccessCallback: OnBusinessCitiesLoaded, onErrorCallback: OnBusinessCitiesError): Disposable

    fun getSharedCarOffer(): SharedCarOffer?

    fun setSelectedCar(selectedCar: BusinessTripSelectedCar?)

    fun setCurrentTrip(currentTrip: BusinessTripItem?)

    /**
     * Unlike requestBusinessTrip and updateBusinessTrip it gets no BusinessTripRequest; besides
     * the host and callbacks its only input is showPrivateRentalItem.
     */
    fun submitBusinessTrip(view: DialogHost?, showPrivateRentalItem: Boolean, onSuccessCallback: () -> Unit, onErrorCallback: (Failure) -> Unit): Disposable

    fun requestBusinessTrip(businessTripRequestResponse: BusinessTripRequest, view: ScreenView2?, onSuccessCallback: OnTripRequested, onErrorCallback: OnTripRequestError): Disposable

    fun setDestinationName(destinationName: String?)

    fun getStartDate(): LocalDateTime?

    fun setPricePackage(pricePackage: PricePackageVersion?)

    fun setStartDate(startDate: LocalDateTime?)

    /**
     * Has no setter here, unlike getCurrentTrip; loadUpcomingBusinessTrip is the separate
     * upcoming-trip call.
     */
    fun getUpcomingTrip(): BusinessTripItem?

    fun loadBusinessTrips(view: DialogHost?, onSuccessCallback: OnBusinessTripsLoaded, onErrorCallback: OnBusinessTripsError): Disposable

    fun getPurpose(): String?

    fun getPricePackage(): PricePackageVersion?

    fun loadBusinessPrivateStatus(view: DialogHost?, onSuccessCallback: OnPrivateStatusLoaded, onErrorCallback: OnPrivateStatusError): Disposable

    /**
     * No getter in this interface returns the city id, and loadBusinessCarGroups takes its city id
     * as an argument instead.
     */
    fun setBusinessCityId(businessCityId: Int?)

    fun clearSelection()

    fun getSelectedCar(): BusinessTripSelectedCar?

    fun loadBusinessTripStatus(view: DialogHost?, onSuccessCallback: TripStatusCallbacks.OnLoaded, onErrorCallback: TripStatusCallbacks.OnError): Disposable

    /**
     * fetchBusinessLocations forwards to this with the same four arguments, so what an
     * implementation does here is also what that default does.
     */
    fun loadBusinessCarGroups(cityId: Int?, view: DialogHost?, onSuccessCallback: OnCarGroupsLoaded, onErrorCallback: OnCarGroupsError): Disposable

    /**
     * The business trip locations of a city, as loadBusinessCarGroups loads them.
     */
    fun fetchBusinessLocations(cityId: Int?, view: DialogHost?, onSuccess: OnCarGroupsLoaded, onError: OnCarGroupsError): Disposable =
        loadBusinessCarGroups(cityId, view, onSuccess, onError)

    /**
     * Paired with setFlag.
     */
    fun isFlag(): Boolean

    /** The private-rental status as its SwitchAccount value, for callers that need only that. */
    fun fetchSwitchAccount(view: DialogHost?, onSuccessCallback: (SwitchAccount) -> Unit, onErrorCallback: (Failure) -> Unit): Disposable =
        loadBusinessPrivateStatus(view, { onSuccessCallback(it.validationStatus) }, onErrorCallback)

    fun setFlag(flag: Boolean)

    fun getNote(): String?

    fun loadPrivateRentalPrices(view: ScreenView2?, onSuccessCallback: OnRentalPricesLoaded, onErrorCallback: OnRentalPricesError): Disposable

    /**
     * Takes the trip id along with the request; its success callback gets no value, as with
     * cancelBusinessTrip and submitBusinessTrip.
     */
    fun updateBusinessTrip(businessTripRequestResponse: BusinessTripRequest, id: Int, view: DialogHost?, onSuccessCallback: () -> Unit, onErrorCallback: (Failure) -> Unit): Disposable

    /**
     * Read-back of setCurrentTrip.
     */
    fun getCurrentTrip(): BusinessTripItem?
}

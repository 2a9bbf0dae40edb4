/*
 * Implements ScheduleReservationRequest over ScheduleReservationService, and uses MapService for
 * the city list. Every call is subscribed on Schedulers.io(). Booking, class listing, pricing,
 * cities and both reservation listings also move delivery to the Android main thread through
 * SingleObserveOn, so their subscribers may touch views directly. The Completable calls,
 * getHubLocations and getSpotSummary deliver off the main thread, so callers that update the UI
 * must add their own observeOn.
 */
package pl.calnenex.carsharing.util.api.scheduledReservation

import pl.calnenex.carsharing.data.api.map.CityResponse
import pl.calnenex.carsharing.data.api.prices.SpotPricing
import pl.calnenex.carsharing.data.api.scheduleReservation.HubsLocations
import pl.calnenex.carsharing.data.api.scheduleReservation.RelocationVehicles
import pl.calnenex.carsharing.data.api.scheduleReservation.ScheduleReservationPreauth
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleCategoriesList
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleClassRequest
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleRelocationRequest
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleRelocationValidationRequest
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleSummary
import pl.calnenex.carsharing.util.api.map.MapService
import java.time.LocalDateTime
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Holds the two Retrofit services; mapService is used only by getCities.
 */
class ScheduleReservationRequestImpl(
    private val scheduleReservationService: ScheduleReservationService,
    private val mapService: MapService
) : ScheduleReservationRequest {

    override fun pickUpVehicle(id: Int): Completable {
        return scheduleReservationService.pickUpVehicle(id).subscribeOn(Schedulers.io())
    }

    override fun scheduleReservationWithPreauth(vehicleRelocationRequest: VehicleRelocationRequest): Single<ScheduleReservationPreauth> {
        // Constructing SingleObserveOn directly gives the same threading as observeOn, but skips
        // the RxJavaPlugins assembly hook that observeOn applies.
        return SingleObserveOn(
            scheduleReservationService.scheduleReservationWithPreauth(vehicleRelocationRequest)
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
    }

    override fun setVehiclesByCategory(vehicleClassRequest: VehicleClassRequest): Single<VehicleCategoriesList> {
        return SingleObserveOn(
            scheduleReservationService.setVehiclesByCategory(vehicleClassRequest)
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
    }

    override fun cancelScheduleReservation(id: Int): Completable {
        return scheduleReservationService.cancelScheduleReservation(id).subscribeOn(Schedulers.io())
    }

    /**
     * Retrofit drops null query parameters, so getHubLocations(null, null) requests the search
     * path with no query string.
     */
    override fun getHubLocations(shapeId: Int?, name: String?): Single<HubsLocations> {
        return scheduleReservationService.getMobilityHubs(shapeId, name).subscribeOn(Schedulers.io())
    }

    /**
     * The service's path parameter needs a non-null Int, so a null vehicleClassId becomes 0. For
     * example, getPricing(null, 5) requests the vehicle-class/0/parking path with parkingId=5.
     */
    override fun getPricing(vehicleClassId: Int?, parkingId: Int?): Single<SpotPricing> {
        return SingleObserveOn(
            scheduleReservationService.getPricing(vehicleClassId ?: 0, parkingId)
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
    }

    override fun getSpotSummary(id: Int): Single<VehicleSummary> {
        return scheduleReservationService.getSpotSummary(id).subscribeOn(Schedulers.io())
    }

    override fun getCities(): Single<CityResponse> {
        return SingleObserveOn(
            mapService.getCitiesWithNearest(null, null)
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
    }

    /**
     * Delivers on the main thread and uses the same service path as
     * getHistoryScheduledReservations below.
     */
    override fun getScheduleReservations(): Single<RelocationVehicles> {
        return SingleObserveOn(
            scheduleReservationService.getScheduleReservations()
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
    }

    override fun getHistoryScheduledReservations(): Single<RelocationVehicles> {
        return SingleObserveOn(
            scheduleReservationService.getHistoryScheduledReservations()
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
    }

    /**
     * Wraps the date in VehicleRelocationValidationRequest, the body type the service expects.
     */
    override fun validateDate(reservationStartDate: LocalDateTime): Completable {
        return scheduleReservationService.validateDate(
            VehicleRelocationValidationRequest(reservationStartDate)
        ).subscribeOn(Schedulers.io())
    }
}

/*
 * Declares the scheduled vehicle-relocation operations the app uses: booking with
 * preauthorization, listing vehicles by class, pricing and summaries, hub and city lookups,
 * pick-up, cancellation, listings, and start-date validation. Each method returns a Single or
 * Completable for the caller to subscribe to; the shown implementation decides which calls also
 * deliver on the main thread.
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
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleSummary
import java.time.LocalDateTime
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ScheduleReservationRequest {

    fun scheduleReservationWithPreauth(vehicleRelocationRequest: VehicleRelocationRequest): Single<ScheduleReservationPreauth>

    fun setVehiclesByCategory(vehicleClassRequest: VehicleClassRequest): Single<VehicleCategoriesList>

    fun cancelScheduleReservation(id: Int): Completable

    /**
     * Either filter may be null.
     */
    fun getHubLocations(shapeId: Int?, name: String?): Single<HubsLocations>

    /**
     * Both ids may be null; the shown implementation sends a null vehicleClassId as 0.
     */
    fun getPricing(vehicleClassId: Int?, parkingId: Int?): Single<SpotPricing>

    fun getSpotSummary(id: Int): Single<VehicleSummary>

    fun pickUpVehicle(id: Int): Completable

    fun getCities(): Single<CityResponse>

    /**
     * In the shown service, this and getHistoryScheduledReservations reach the same history path.
     */
    fun getScheduleReservations(): Single<RelocationVehicles>

    fun getHistoryScheduledReservations(): Single<RelocationVehicles>

    /**
     * Completes when the start date is accepted and errors otherwise.
     */
    fun validateDate(reservationStartDate: LocalDateTime): Completable
}

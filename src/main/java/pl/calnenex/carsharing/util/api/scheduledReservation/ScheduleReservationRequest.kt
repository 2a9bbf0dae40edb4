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
import ma.a_2
import ma.p_2

/**
 * Relocation scheduling calls; ids here are Int, unlike the Long reservation ids of
 * ReservationRequest.
 */
interface ScheduleReservationRequest {

    fun scheduleReservationWithPreauth(vehicleRelocationRequest: VehicleRelocationRequest): p_2<ScheduleReservationPreauth>

    fun setVehiclesByCategory(vehicleClassRequest: VehicleClassRequest): p_2<VehicleCategoriesList>

    fun cancelScheduleReservation(id: Int): a_2

    /**
     * Both filters are optional and are forwarded unchanged, null included.
     */
    fun getHubLocations(shapeId: Int?, name: String?): p_2<HubsLocations?>

    /**
     * vehicleClassId may be null here although the server path needs a value; the implementation
     * sends 0 in its place.
     */
    fun getPricing(vehicleClassId: Int?, parkingId: Int?): p_2<SpotPricing?>

    fun getSpotSummary(id: Int): p_2<VehicleSummary?>

    fun pickUpVehicle(id: Int): a_2

    /**
     * Cities come from the map service rather than the scheduling service.
     */
    fun getCities(): p_2<CityResponse>

    fun getScheduleReservations(): p_2<RelocationVehicles>

    fun getHistoryScheduledReservations(): p_2<RelocationVehicles>

    /**
     * Takes only the start date; the implementation wraps it in a request body.
     */
    fun validateDate(reservationStartDate: LocalDateTime): a_2
}

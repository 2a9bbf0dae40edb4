package pl.calnenex.carsharing.util.api.scheduledReservation

import pl.calnenex.carsharing.data.api.prices.SpotPricing
import pl.calnenex.carsharing.data.api.scheduleReservation.HubsLocations
import pl.calnenex.carsharing.data.api.scheduleReservation.RelocationVehicles
import pl.calnenex.carsharing.data.api.scheduleReservation.ScheduleReservationPreauth
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleCategoriesList
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleClassRequest
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleRelocationRequest
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleRelocationValidationRequest
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleSummary
import iq.f_2
import iq.o_2
import iq.s_2
import iq.t_2
import ma.a_2
import ma.p_2

/**
 * Paths must match the server; the {id} values are Int, matching ScheduleReservationRequest.
 */
interface ScheduleReservationService {

    @o_2("/eaw-rest-api/vehicle-relocation/v2/add")
    fun scheduleReservationWithPreauth(
        @iq.a_2 vehicleRelocationRequest: VehicleRelocationRequest
    ): p_2<ScheduleReservationPreauth>

    @o_2("/eaw-rest-api/vehicle-relocation/vehicle-class")
    fun setVehiclesByCategory(
        @iq.a_2 vehicleClassRequest: VehicleClassRequest
    ): p_2<VehicleCategoriesList>

    /**
     * Cancel and pick-up take only the path id, with no request object.
     */
    @o_2("/eaw-rest-api/vehicle-relocation/{id}/cancel")
    fun cancelScheduleReservation(@s_2("id") id: Int): a_2

    @o_2("/eaw-rest-api/vehicle-relocation/{id}/pick-up")
    fun pickUpVehicle(@s_2("id") id: Int): a_2

    /**
     * Both search parameters are nullable and keep the names shapeId and name.
     */
    @f_2("/eaw-rest-api/mapItem/mobility-hub/search")
    fun getMobilityHubs(
        @t_2("shapeId") shapeId: Int?,
        @t_2("name") name: String?
    ): p_2<HubsLocations?>

    /**
     * vehicleClassId fills a path segment, so it is non-null here; parkingId is optional.
     */
    @f_2("/eaw-api-fetcher/price-list/v2/vehicle-class/{vehicleClassId}/parking")
    fun getPricing(
        @s_2("vehicleClassId") vehicleClassId: Int,
        @t_2("parkingId") parkingId: Int?
    ): p_2<SpotPricing?>

    @f_2("/eaw-rest-api/vehicle-relocation/summary/{id}")
    fun getSpotSummary(
        @s_2("id") id: Int
    ): p_2<VehicleSummary?>

    @f_2("/eaw-rest-api/vehicle-relocation/history")
    fun getScheduleReservations(): p_2<RelocationVehicles>

    @f_2("/eaw-rest-api/vehicle-relocation/history")
    fun getHistoryScheduledReservations(): p_2<RelocationVehicles>

    /**
     * Only the start date is sent, wrapped in VehicleRelocationValidationRequest.
     */
    @o_2("eaw-rest-api/vehicle-relocation/validate")
    fun validateDate(@iq.a_2 startDate: VehicleRelocationValidationRequest): a_2
}

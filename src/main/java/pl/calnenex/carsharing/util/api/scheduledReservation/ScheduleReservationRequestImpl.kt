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
import ma.a_2
import ma.p_2
import za.q_2

/**
 * MapService is used only by getCities; every other call goes to scheduleReservationService.
 */
class ScheduleReservationRequestImpl(
    private val scheduleReservationService: ScheduleReservationService,
    private val mapService: MapService
) : ScheduleReservationRequest {

    override fun pickUpVehicle(id: Int): a_2 {
        return scheduleReservationService.pickUpVehicle(id).j(kb.a_2.c)
    }

    /**
     * The relocation request goes unchanged to the v2 add path.
     */
    override fun scheduleReservationWithPreauth(vehicleRelocationRequest: VehicleRelocationRequest): p_2<ScheduleReservationPreauth> {
        return q_2(
            scheduleReservationService.scheduleReservationWithPreauth(vehicleRelocationRequest)
                .k(kb.a_2.c),
            la.a_2.a()
        )
    }

    override fun setVehiclesByCategory(vehicleClassRequest: VehicleClassRequest): p_2<VehicleCategoriesList> {
        return q_2(
            scheduleReservationService.setVehiclesByCategory(vehicleClassRequest)
                .k(kb.a_2.c),
            la.a_2.a()
        )
    }

    override fun cancelScheduleReservation(id: Int): a_2 {
        return scheduleReservationService.cancelScheduleReservation(id).j(kb.a_2.c)
    }

    override fun getHubLocations(shapeId: Int?, name: String?): p_2<HubsLocations?> {
        return scheduleReservationService.getMobilityHubs(shapeId, name).k(kb.a_2.c)
    }

    /**
     * The path segment needs a non-null Int, so a missing class id becomes 0: vehicleClassId null
     * with parkingId 5 asks for vehicle class 0 with parkingId 5. A null parkingId is passed on as
     * null.
     */
    override fun getPricing(vehicleClassId: Int?, parkingId: Int?): p_2<SpotPricing?> {
        return q_2(
            scheduleReservationService.getPricing(vehicleClassId ?: 0, parkingId)
                .k(kb.a_2.c),
            la.a_2.a()
        )
    }

    override fun getSpotSummary(id: Int): p_2<VehicleSummary?> {
        return scheduleReservationService.getSpotSummary(id).k(kb.a_2.c)
    }

    /**
     * Both arguments to getCitiesWithNearest are null, so nothing from the caller shapes the city
     * list.
     */
    override fun getCities(): p_2<CityResponse> {
        return q_2(
            mapService.getCitiesWithNearest(null, null)
                .k(kb.a_2.c),
            la.a_2.a()
        )
    }

    override fun getScheduleReservations(): p_2<RelocationVehicles> {
        return q_2(
            scheduleReservationService.getScheduleReservations()
                .k(kb.a_2.c),
            la.a_2.a()
        )
    }

    override fun getHistoryScheduledReservations(): p_2<RelocationVehicles> {
        return q_2(
            scheduleReservationService.getHistoryScheduledReservations()
                .k(kb.a_2.c),
            la.a_2.a()
        )
    }

    /**
     * The service expects the date inside VehicleRelocationValidationRequest, not as a bare value.
     */
    override fun validateDate(reservationStartDate: LocalDateTime): a_2 {
        return scheduleReservationService.validateDate(
            VehicleRelocationValidationRequest(reservationStartDate)
        ).j(kb.a_2.c)
    }
}

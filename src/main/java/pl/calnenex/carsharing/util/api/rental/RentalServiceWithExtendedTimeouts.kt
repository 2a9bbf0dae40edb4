package pl.calnenex.carsharing.util.api.rental

import iq.Body
import iq.POST

import ma.p_2

import pl.calnenex.carsharing.data.api.reservation.EndRentalResponse
import pl.calnenex.carsharing.data.api.reservation.EndReservationData
import pl.calnenex.carsharing.data.api.reservation.StartRentalData
import pl.calnenex.carsharing.data.api.reservation.StartRentalResponse

/**
 * Same routes as initStartRental and endRental in RentalService, but without SpecificTimeout, so
 * the client that builds this interface sets their timeout.
 */
interface RentalServiceWithExtendedTimeouts {
    @POST("/eaw-rest-api/reservation/start/init")
    fun initStartRental(@Body startRentalRequest: StartRentalData): p_2<StartRentalResponse>

    @POST("/eaw-rest-api/reservation/end/init")
    fun endRental(@Body endReservationData: EndReservationData): p_2<EndRentalResponse>
}

/*
 * Repeats the start/init and end/init calls of RentalService without SpecificTimeout annotations,
 * so these two requests rely only on the timeouts of whichever Retrofit client builds this
 * interface.
 */
package pl.calnenex.carsharing.util.api.rental

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST


import pl.calnenex.carsharing.data.api.reservation.EndRentalResponse
import pl.calnenex.carsharing.data.api.reservation.EndReservationData
import pl.calnenex.carsharing.data.api.reservation.StartRentalData
import pl.calnenex.carsharing.data.api.reservation.StartRentalResponse

interface RentalServiceWithExtendedTimeouts {
    @POST("/eaw-rest-api/reservation/start/init")
    fun initStartRental(@Body startRentalRequest: StartRentalData): Single<StartRentalResponse>

    @POST("/eaw-rest-api/reservation/end/init")
    fun endRental(@Body endReservationData: EndReservationData): Single<EndRentalResponse>
}

/*
 * Declares the rental and reservation HTTP calls as a Retrofit interface whose methods return
 * RxJava Single or Completable, so nothing is sent until the result is subscribed to. Single calls
 * decode a response body into the named type, while Completable calls report only success or
 * failure. Several flows are split across paths that name an init step and a complete step, such
 * as reservation/add/init with add/complete, start/init with start/complete, end/init with
 * end/complete, and rental/init with rental/complete. Paths with a leading slash resolve from the
 * host root of the client's base URL.
 */
package pl.calnenex.carsharing.util.api.rental

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import java.util.concurrent.TimeUnit


import pl.calnenex.carsharing.data.api.SpecificTimeout
import pl.calnenex.carsharing.data.api.car.EndScooterRentalRequest
import pl.calnenex.carsharing.data.api.reservation.AddedReservation
import pl.calnenex.carsharing.data.api.reservation.EndRentalResponse
import pl.calnenex.carsharing.data.api.reservation.EndReservationData
import pl.calnenex.carsharing.data.api.reservation.GeneratePinRequest
import pl.calnenex.carsharing.data.api.reservation.GeneratePinResponse
import pl.calnenex.carsharing.data.api.reservation.GetHoldEnabledResponse
import pl.calnenex.carsharing.data.api.reservation.HoldReservationResponse
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.api.reservation.PredictedReservationCost
import pl.calnenex.carsharing.data.api.reservation.QrCode
import pl.calnenex.carsharing.data.api.reservation.RentalPreauthResponse
import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.api.reservation.ReservationRequest
import pl.calnenex.carsharing.data.api.reservation.ScooterRentalState
import pl.calnenex.carsharing.data.api.reservation.SecondReservation
import pl.calnenex.carsharing.data.api.reservation.StartRentalData
import pl.calnenex.carsharing.data.api.reservation.StartRentalResponse
import pl.calnenex.carsharing.data.api.reservation.SwitchAccountStatus
import pl.calnenex.carsharing.data.api.reservation.VehicleReservation

interface RentalService {

    @GET("/eaw-api-composer-reservation/opened")
    fun getActiveRental(): Single<Reservation>

    @GET("/eaw-rest-api/reservation/opened/second")
    fun getSecondReservation(): Single<SecondReservation>

    @GET("/eaw-rest-api/reservation/add/v2/holdEnabled")
    fun checkReservationExtended(@Query("carId") carId: Long?): Single<GetHoldEnabledResponse>

    /**
     * Only success or failure comes back from this call; the matching add/complete path is queried
     * by preauthCheck.
     */
    @POST("/eaw-rest-api/reservation/add/init")
    fun addAwaitingPreauth(@Body reservationRequest: ReservationRequest): Completable

    @GET("/eaw-api-fetcher/reservation/opened/v3")
    fun getReservationFetcher(): Single<VehicleReservation>

    @GET("/eaw-rest-api/reservation/add/complete")
    fun preauthCheck(): Single<RentalPreauthResponse>

    /**
     * The VIN is placed into the {carVin} path segment, which Retrofit URL-encodes.
     */
    @POST("/eaw-rest-api/car/{carVin}/ping")
    fun pingVehicle(@Path("carVin") vehicleVin: String): Completable

    @POST("/eaw-rest-api/reservation/add/second")
    fun reserveSecondCar(@Query("vin") vin: String): Single<SecondReservation>

    @POST("/eaw-rest-api/reservation/cancel/second")
    fun cancelSecondReservation(@Query("carVin") carVin: String): Completable

    @POST("/eaw-rest-api/reservation/hold")
    fun extendReservation(): Single<HoldReservationResponse>

    @POST("/eaw-rest-api/reservation/add/v2")
    fun addReservation(@Body reservationRequest: ReservationRequest): Single<AddedReservation>

    @POST("/eaw-rest-api/reservation/cancel")
    fun cancelReservation(@Body cancelReservationRequest: EndReservationData): Completable

    /**
     * The annotation attaches 35000 ms, that is 35 s, to this call, while the matching complete
     * step checkStartRental carries 20000 ms, that is 20 s.
     */
    @POST("/eaw-rest-api/reservation/start/init")
    @SpecificTimeout(duration = 35000, unit = TimeUnit.MILLISECONDS)
    fun initStartRental(@Body startRentalRequest: StartRentalData): Single<StartRentalResponse>

    @POST("/eaw-rest-api/reservation/start/complete")
    @SpecificTimeout(duration = 20000, unit = TimeUnit.MILLISECONDS)
    fun checkStartRental(): Single<StartRentalResponse>

    @GET("/eaw-api-composer-price-list/reservation/opened/price")
    fun getPredictedReservationCost(): Single<PredictedReservationCost>

    @POST("/eaw-rest-api/reservation/end/init")
    @SpecificTimeout(duration = 35000, unit = TimeUnit.MILLISECONDS)
    fun endRental(@Body endReservationData: EndReservationData): Single<EndRentalResponse>

    /**
     * Ending a scooter rental uses its own path and request type and carries 20 s, against 35 s on
     * the car endRental.
     */
    @POST("/eaw-rest-api/reservation/end/init/scooter")
    @SpecificTimeout(duration = 20000, unit = TimeUnit.MILLISECONDS)
    fun endScooterRental(@Body endScooterRentalRequest: EndScooterRentalRequest): Single<EndRentalResponse>

    /**
     * No body is returned, so the outcome of this check is conveyed only by whether the
     * Completable completes or errors.
     */
    @POST("/eaw-rest-api/reservation/end/check")
    @SpecificTimeout(duration = 20000, unit = TimeUnit.MILLISECONDS)
    fun checkIfScooterIsLeftInRightZone(): Completable

    @POST("/eaw-rest-api/reservation/end/complete")
    @SpecificTimeout(duration = 20000, unit = TimeUnit.MILLISECONDS)
    fun checkEndRentalStatus(): Single<EndRentalResponse>

    @POST("/eaw-rest-api/reservation/{reservationId}/owner/switch/validate")
    fun getSwitchAccountStatus(@Path("reservationId") reservationId: Long): Single<SwitchAccountStatus>

    /**
     * With no leading slash, Retrofit resolves this path against the base URL's own path, unlike
     * the other entries, which resolve from the host root; the PackageType is sent as the body.
     */
    @POST("eaw-rest-api/reservation/{reservationId}/owner/switch")
    fun getSwitchAccountResult(@Path("reservationId") reservationId: Long, @Body packageType: PackageType): Completable

    @GET("/eaw-rest-api/refueling/refuelingAvailable")
    fun checkRefuelingAvailability(): Completable

    @POST("/eaw-rest-api/refueling/refueling")
    fun generatePin(@Body generatePinRequest: GeneratePinRequest): Single<GeneratePinResponse>

    /**
     * Sends the QrCode body with a 20 s timeout value; progress is then read from rental/complete
     * through getScooterRentalSteps.
     */
    @POST("/eaw-rest-api/rental/init")
    @SpecificTimeout(duration = 20000, unit = TimeUnit.MILLISECONDS)
    fun getScooterRentalInit(@Body qrCode: QrCode): Completable

    @GET("/eaw-rest-api/rental/complete")
    fun getScooterRentalSteps(): Single<ScooterRentalState>

    /**
     * Suspend and resume use PUT with no body and report only success or failure; the current
     * state is read with suspensionScooterRental.
     */
    @PUT("/eaw-rest-api/reservation/suspend")
    fun suspendScooterRental(): Completable

    @PUT("/eaw-rest-api/reservation/resume")
    fun resumeScooterRental(): Completable

    @GET("/eaw-rest-api/reservation/suspension")
    fun suspensionScooterRental(): Single<SuspensionData>
}

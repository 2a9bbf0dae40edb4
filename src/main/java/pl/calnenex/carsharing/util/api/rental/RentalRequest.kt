/*
 * Lists the rental, reservation and scooter operations as lazy Single or Completable results.
 * Nothing reaches the backend until a caller subscribes, and RentalRequestImpl forwards each call
 * to its service with an io-thread subscription.
 */
package pl.calnenex.carsharing.util.api.rental

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import pl.calnenex.carsharing.data.api.car.EndScooterRentalRequest
import pl.calnenex.carsharing.data.api.reservation.AddedReservation
import pl.calnenex.carsharing.data.api.reservation.EndRentalResponse
import pl.calnenex.carsharing.data.api.reservation.EndReservationData
import pl.calnenex.carsharing.data.api.reservation.GeneratePin
import pl.calnenex.carsharing.data.api.reservation.HoldReservationResponse
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.api.reservation.PredictedReservationCost
import pl.calnenex.carsharing.data.api.reservation.RentalPreauthResponse
import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.api.reservation.ScooterRentalState
import pl.calnenex.carsharing.data.api.reservation.SecondReservation
import pl.calnenex.carsharing.data.api.reservation.StartRentalResponse
import pl.calnenex.carsharing.data.api.reservation.SwitchAccountStatus
import pl.calnenex.carsharing.data.api.reservation.VehicleReservation

interface RentalRequest {

    /**
     * packageId may be null; the implementation always sends the asynchronous flag set to true.
     */
    fun reserveCar(carId: Long, packageType: PackageType, packageId: Long?): Single<AddedReservation>

    fun reserveSecondCar(carVin: String): Single<SecondReservation>

    fun checkVehicleReservation(): Single<VehicleReservation>

    fun getRental(): Single<Reservation>

    fun getSecondReservation(): Single<SecondReservation>

    fun cancelReservation(endReservationData: EndReservationData): Completable

    fun cancelSecondReservation(carVin: String): Completable

    fun initFinishRental(): Single<EndRentalResponse>

    /**
     * Reads the end status through the regular service, unlike initFinishRental, which uses the
     * extended-timeout one.
     */
    fun checkRentalEnd(): Single<EndRentalResponse>

    /**
     * The vin argument is sent in the QR code field of the start request.
     */
    fun initStartRental(vin: String): Single<StartRentalResponse>

    fun initFinishScooterRental(endScooterRentalRequest: EndScooterRentalRequest): Single<EndRentalResponse>

    fun checkRentalStarted(): Single<StartRentalResponse>

    fun pingVehicle(vehicleVin: String): Completable

    /**
     * Takes the same arguments as reserveCar and builds the same request, but completes without
     * returning a reservation.
     */
    fun addAwaitingPreauth(carId: Long, packageType: PackageType, packageId: Long?): Completable

    fun predictReservationCost(): Single<PredictedReservationCost>

    /**
     * cardDigits is forwarded without any length check into the lastSevenDigits field.
     */
    fun generatePin(cardDigits: String): Single<GeneratePin>

    fun getSwitchAccountStatus(reservationId: Long): Single<SwitchAccountStatus>

    fun getSwitchAccountResult(reservationId: Long, packageType: PackageType): Completable

    fun preauthCheck(): Single<RentalPreauthResponse>

    /**
     * Resolves to a single Boolean rather than a response object; carId may be null.
     */
    fun checkReservationExtended(carId: Long?): Single<Boolean>

    fun extendReservation(): Single<HoldReservationResponse>

    /**
     * This method and the other Completable methods report success only by completing and failure
     * only through onError.
     */
    fun checkRefuelingAvailability(): Completable

    fun checkIfScooterIsLeftInRightZone(): Completable

    fun scooterRentalInit(qrCode: String): Completable

    fun scooterRentalState(): Single<ScooterRentalState>

    fun suspendScooterRental(): Completable

    fun resumeScooterRental(): Completable

    fun suspensionScooterRental(): Single<SuspensionData>
}

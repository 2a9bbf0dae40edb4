package pl.calnenex.carsharing.util.api.rental

import ma.a_2
import ma.p_2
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
import pl.calnenex.carsharing.data.api.reservation.RalleRix

/**
 * Rental, reservation and scooter calls. Each result type is whatever the implementation's service
 * call returns after its k or j step.
 */
interface RentalRequest {

    /**
     * packageId may be null. It is forwarded unchanged as the package to use if possible.
     */
    fun reserveCar(carId: Long, packageType: PackageType, packageId: Long?): p_2<AddedReservation>

    /**
     * The second car is identified by VIN, whereas reserveCar takes a numeric car id.
     */
    fun reserveSecondCar(carVin: String): p_2<SecondReservation>

    fun checkRalleRix(): p_2<RalleRix>

    fun getRental(): p_2<Reservation>

    fun getSecondReservation(): p_2<SecondReservation>

    fun cancelReservation(endReservationData: EndReservationData): a_2

    fun cancelSecondReservation(carVin: String): a_2

    /**
     * Pairs with checkRentalEnd, which reads the status of the end request through a separate
     * call.
     */
    fun initFinishRental(): p_2<EndRentalResponse>

    fun checkRentalEnd(): p_2<EndRentalResponse>

    /**
     * Pairs with checkRentalStarted. The VIN identifies the car to start.
     */
    fun initStartRental(vin: String): p_2<StartRentalResponse>

    fun initFinishScooterRental(endScooterRentalRequest: EndScooterRentalRequest): p_2<EndRentalResponse>

    fun checkRentalStarted(): p_2<StartRentalResponse>

    fun pingVehicle(vehicleVin: String): a_2

    fun addAwaitingPreauth(carId: Long, packageType: PackageType, packageId: Long?): a_2

    fun predictReservationCost(): p_2<PredictedReservationCost>

    fun generatePin(cardDigits: String): p_2<GeneratePin>

    fun getSwitchAccountStatus(reservationId: Long): p_2<SwitchAccountStatus>

    fun getSwitchAccountResult(reservationId: Long, packageType: PackageType): a_2

    fun preauthCheck(): p_2<RentalPreauthResponse>

    /**
     * carId may be null. The result is only the holdEnabled flag from the response.
     */
    fun checkReservationExtended(carId: Long?): p_2<Boolean>

    fun quavaNor(): p_2<HoldReservationResponse>

    fun checkRefuelingAvailability(): a_2

    fun checkIfScooterIsLeftInRightZone(): a_2

    fun scooterRentalInit(qrCode: String): a_2

    fun scooterRentalState(): p_2<ScooterRentalState>

    fun suspendScooterRental(): a_2

    fun resumeScooterRental(): a_2

    fun suspensionScooterRental(): p_2<SuspensionData>
}

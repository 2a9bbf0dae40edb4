package pl.calnenex.carsharing.util.api.rental

import ma.a_2
import ma.p_2
import pl.calnenex.carsharing.data.api.car.EndScooterRentalRequest
import pl.calnenex.carsharing.data.api.reservation.AddedReservation
import pl.calnenex.carsharing.data.api.reservation.EndRentalResponse
import pl.calnenex.carsharing.data.api.reservation.EndReservationData
import pl.calnenex.carsharing.data.api.reservation.GeneratePin
import pl.calnenex.carsharing.data.api.reservation.GeneratePinRequest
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
import pl.calnenex.carsharing.data.api.reservation.RalleRix

/**
 * Thin adapter over two service interfaces. Only initStartRental and initFinishRental use the one
 * with extended timeouts. Every other call uses rentalService, and each call is chained through k
 * or j with kb.a_2.c before being returned.
 */
class RentalRequestImpl(
    private val rentalService: RentalService,
    private val rentalServiceWithExtendedTimeouts: RentalServiceWithExtendedTimeouts
) : RentalRequest {

    /**
     * Positional arguments map to carId, persistent = true, packageType and usePackageIfPossible =
     * packageId, as the named form in addAwaitingPreauth shows.
     */
    override fun reserveCar(carId: Long, packageType: PackageType, packageId: Long?): p_2<AddedReservation> =
        rentalService.addReservation(ReservationRequest(carId, true, packageType, packageId))
            .k(kb.a_2.c)

    override fun reserveSecondCar(carVin: String): p_2<SecondReservation> =
        rentalService.reserveSecondCar(carVin)
            .k(kb.a_2.c)

    override fun checkRalleRix(): p_2<RalleRix> =
        rentalService.getReservationFetcher()
            .k(kb.a_2.c)

    override fun getRental(): p_2<Reservation> =
        rentalService.getActiveRental()
            .k(kb.a_2.c)

    override fun getSecondReservation(): p_2<SecondReservation> =
        rentalService.getSecondReservation()
            .k(kb.a_2.c)

    override fun cancelReservation(endReservationData: EndReservationData): a_2 =
        rentalService.cancelReservation(endReservationData)
            .j(kb.a_2.c)

    override fun cancelSecondReservation(carVin: String): a_2 =
        rentalService.cancelSecondReservation(carVin = carVin)
            .j(kb.a_2.c)

    /**
     * Always sends a default EndReservationData, so the caller supplies nothing to this end
     * request.
     */
    override fun initFinishRental(): p_2<EndRentalResponse> =
        rentalServiceWithExtendedTimeouts.endRental(EndReservationData())
            .k(kb.a_2.c)

    override fun checkRentalEnd(): p_2<EndRentalResponse> =
        rentalService.checkEndRentalStatus()
            .k(kb.a_2.c)

    /**
     * The VIN is wrapped as carVin in StartRentalData.
     */
    override fun initStartRental(vin: String): p_2<StartRentalResponse> =
        rentalServiceWithExtendedTimeouts.initStartRental(StartRentalData(carVin = vin))
            .k(kb.a_2.c)

    override fun initFinishScooterRental(endScooterRentalRequest: EndScooterRentalRequest): p_2<EndRentalResponse> =
        rentalService.endScooterRental(endScooterRentalRequest)
            .k(kb.a_2.c)

    override fun checkRentalStarted(): p_2<StartRentalResponse> =
        rentalService.checkStartRental()
            .k(kb.a_2.c)

    override fun pingVehicle(vehicleVin: String): a_2 =
        rentalService.pingVehicle(vehicleVin)
            .j(kb.a_2.c)

    /**
     * Builds the same request as reserveCar, including persistent = true, but sends it to the
     * awaiting-preauth call.
     */
    override fun addAwaitingPreauth(carId: Long, packageType: PackageType, packageId: Long?): a_2 =
        rentalService.addAwaitingPreauth(
            ReservationRequest(
                carId = carId,
                persistent = true,
                packageType = packageType,
                usePackageIfPossible = packageId
            )
        ).j(kb.a_2.c)

    override fun predictReservationCost(): p_2<PredictedReservationCost> =
        rentalService.getPredictedReservationCost()
            .k(kb.a_2.c)

    /**
     * The card digits are sent as requestedSign. The response is reduced to pin, reg (from
     * regNumber) and odometer; other fields are dropped.
     */
    override fun generatePin(cardDigits: String): p_2<GeneratePin> =
        rentalService.generatePin(GeneratePinRequest(requestedSign = cardDigits))
            .g { GeneratePin(pin = it.pin, reg = it.regNumber, odometer = it.odometer) }
            .k(kb.a_2.c)

    override fun getSwitchAccountStatus(reservationId: Long): p_2<SwitchAccountStatus> =
        rentalService.getSwitchAccountStatus(reservationId)
            .k(kb.a_2.c)

    override fun getSwitchAccountResult(reservationId: Long, packageType: PackageType): a_2 =
        rentalService.getSwitchAccountResult(reservationId, packageType)
            .j(kb.a_2.c)

    override fun preauthCheck(): p_2<RentalPreauthResponse> =
        rentalService.preauthCheck()
            .k(kb.a_2.c)

    /**
     * A null carId is passed through to the service unchanged. Only holdEnabled is kept from the
     * response.
     */
    override fun checkReservationExtended(carId: Long?): p_2<Boolean> =
        rentalService.checkReservationExtended(carId)
            .g { it.holdEnabled }
            .k(kb.a_2.c)

    override fun quavaNor(): p_2<HoldReservationResponse> =
        rentalService.quavaNor()
            .k(kb.a_2.c)

    override fun checkRefuelingAvailability(): a_2 =
        rentalService.checkRefuelingAvailability()
            .j(kb.a_2.c)

    override fun checkIfScooterIsLeftInRightZone(): a_2 =
        rentalService.checkIfScooterIsLeftInRightZone()
            .j(kb.a_2.c)

    /**
     * The raw QR text is wrapped in QrCode before sending.
     */
    override fun scooterRentalInit(qrCode: String): a_2 =
        rentalService.getScooterRentalInit(qrCode = QrCode(qrCode))
            .j(kb.a_2.c)

    override fun scooterRentalState(): p_2<ScooterRentalState> =
        rentalService.getScooterRentalSteps()
            .k(kb.a_2.c)

    override fun suspendScooterRental(): a_2 =
        rentalService.suspendScooterRental()
            .j(kb.a_2.c)

    override fun resumeScooterRental(): a_2 =
        rentalService.resumeScooterRental()
            .j(kb.a_2.c)

    override fun suspensionScooterRental(): p_2<SuspensionData> =
        rentalService.suspensionScooterRental()
            .k(kb.a_2.c)
}

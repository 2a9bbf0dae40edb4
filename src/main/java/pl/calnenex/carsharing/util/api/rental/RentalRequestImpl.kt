/*
 * Implements RentalRequest by forwarding each call to one of two injected services and applying
 * subscribeOn(Schedulers.io()), so the service call is started from an io thread. No observeOn is
 * added, so callers that update views must switch threads themselves, as RemindPasswordRequestImpl
 * does with the main thread. Errors are not caught or mapped here and reach the subscriber
 * unchanged.
 */
package pl.calnenex.carsharing.util.api.rental

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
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
import pl.calnenex.carsharing.data.api.reservation.VehicleReservation

/**
 * Thin adapter over two service interfaces. Only initStartRental and initFinishRental use the one
 * with extended timeouts. Every other call uses rentalService, and each call is chained through k
 * or j with Schedulers.io() before being returned.
 */
class RentalRequestImpl(
    private val rentalService: RentalService,
    private val rentalServiceWithExtendedTimeouts: RentalServiceWithExtendedTimeouts
) : RentalRequest {

    /**
     * The positional true is the asyncEnabled flag, matching the named arguments in
     * addAwaitingPreauth; a null packageId is passed through as is.
     */
    override fun reserveCar(carId: Long, packageType: PackageType, packageId: Long?): Single<AddedReservation> =
        rentalService.addReservation(ReservationRequest(carId, true, packageType, packageId))
            .subscribeOn(Schedulers.io())

    /**
     * Only the VIN string is forwarded; unlike reserveCar, no package type or async flag is sent
     * for the second car.
     */
    override fun reserveSecondCar(carVin: String): Single<SecondReservation> =
        rentalService.reserveSecondCar(carVin)
            .subscribeOn(Schedulers.io())

    override fun checkVehicleReservation(): Single<VehicleReservation> =
        rentalService.getReservationFetcher()
            .subscribeOn(Schedulers.io())

    /**
     * Reads the active rental; the service method's name differs from the interface name, but the
     * result is passed through unmodified.
     */
    override fun getRental(): Single<Reservation> =
        rentalService.getActiveRental()
            .subscribeOn(Schedulers.io())

    override fun getSecondReservation(): Single<SecondReservation> =
        rentalService.getSecondReservation()
            .subscribeOn(Schedulers.io())

    /**
     * The caller's EndReservationData is sent unchanged, unlike initFinishRental, which always
     * sends a default instance.
     */
    override fun cancelReservation(endReservationData: EndReservationData): Completable =
        rentalService.cancelReservation(endReservationData)
            .subscribeOn(Schedulers.io())

    override fun cancelSecondReservation(carVin: String): Completable =
        rentalService.cancelSecondReservation(carVin = carVin)
            .subscribeOn(Schedulers.io())

    /**
     * Sends a default-constructed EndReservationData every time, so callers cannot add any
     * end-of-rental details to this request.
     */
    override fun initFinishRental(): Single<EndRentalResponse> =
        rentalServiceWithExtendedTimeouts.endRental(EndReservationData())
            .subscribeOn(Schedulers.io())

    override fun checkRentalEnd(): Single<EndRentalResponse> =
        rentalService.checkEndRentalStatus()
            .subscribeOn(Schedulers.io())

    /**
     * Only qrCode is given to StartRentalData, so any other fields keep their defaults.
     */
    override fun initStartRental(vin: String): Single<StartRentalResponse> =
        rentalServiceWithExtendedTimeouts.initStartRental(StartRentalData(qrCode = vin))
            .subscribeOn(Schedulers.io())

    /**
     * Unlike the car finish, the scooter finish runs on the regular service with the caller's
     * request object.
     */
    override fun initFinishScooterRental(endScooterRentalRequest: EndScooterRentalRequest): Single<EndRentalResponse> =
        rentalService.endScooterRental(endScooterRentalRequest)
            .subscribeOn(Schedulers.io())

    /**
     * Reads the start outcome after initStartRental, but through the regular service rather than
     * the extended-timeout one.
     */
    override fun checkRentalStarted(): Single<StartRentalResponse> =
        rentalService.checkStartRental()
            .subscribeOn(Schedulers.io())

    override fun pingVehicle(vehicleVin: String): Completable =
        rentalService.pingVehicle(vehicleVin)
            .subscribeOn(Schedulers.io())

    override fun addAwaitingPreauth(carId: Long, packageType: PackageType, packageId: Long?): Completable =
        rentalService.addAwaitingPreauth(
            ReservationRequest(
                carId = carId,
                asyncEnabled = true,
                packageType = packageType,
                packageId = packageId
            )
        ).subscribeOn(Schedulers.io())

    override fun predictReservationCost(): Single<PredictedReservationCost> =
        rentalService.getPredictedReservationCost()
            .subscribeOn(Schedulers.io())

    /**
     * Although subscribeOn comes after map, it still moves the whole upstream subscription,
     * including the service call, to an io thread. The map builds a new GeneratePin from only the
     * response's pin, regNumber and odometer.
     */
    override fun generatePin(cardDigits: String): Single<GeneratePin> =
        rentalService.generatePin(GeneratePinRequest(lastSevenDigits = cardDigits))
            .map { GeneratePin(pin = it.pin, regNumber = it.regNumber, odometer = it.odometer) }
            .subscribeOn(Schedulers.io())

    override fun getSwitchAccountStatus(reservationId: Long): Single<SwitchAccountStatus> =
        rentalService.getSwitchAccountStatus(reservationId)
            .subscribeOn(Schedulers.io())

    override fun getSwitchAccountResult(reservationId: Long, packageType: PackageType): Completable =
        rentalService.getSwitchAccountResult(reservationId, packageType)
            .subscribeOn(Schedulers.io())

    override fun preauthCheck(): Single<RentalPreauthResponse> =
        rentalService.preauthCheck()
            .subscribeOn(Schedulers.io())

    /**
     * Resolves to the response's holdEnabled value. A null carId goes to the service unchanged,
     * and any error from the service ends the Single with that error.
     */
    override fun checkReservationExtended(carId: Long?): Single<Boolean> =
        rentalService.checkReservationExtended(carId)
            .map { it.holdEnabled }
            .subscribeOn(Schedulers.io())

    override fun extendReservation(): Single<HoldReservationResponse> =
        rentalService.extendReservation()
            .subscribeOn(Schedulers.io())

    override fun checkRefuelingAvailability(): Completable =
        rentalService.checkRefuelingAvailability()
            .subscribeOn(Schedulers.io())

    override fun checkIfScooterIsLeftInRightZone(): Completable =
        rentalService.checkIfScooterIsLeftInRightZone()
            .subscribeOn(Schedulers.io())

    /**
     * The raw string is wrapped in QrCode before sending, so callers pass plain text and not a
     * QrCode.
     */
    override fun scooterRentalInit(qrCode: String): Completable =
        rentalService.getScooterRentalInit(qrCode = QrCode(qrCode))
            .subscribeOn(Schedulers.io())

    override fun scooterRentalState(): Single<ScooterRentalState> =
        rentalService.getScooterRentalSteps()
            .subscribeOn(Schedulers.io())

    override fun suspendScooterRental(): Completable =
        rentalService.suspendScooterRental()
            .subscribeOn(Schedulers.io())

    override fun resumeScooterRental(): Completable =
        rentalService.resumeScooterRental()
            .subscribeOn(Schedulers.io())

    /**
     * Returns the service's Single unchanged apart from the io subscription, so its value or error
     * goes straight to the subscriber.
     */
    override fun suspensionScooterRental(): Single<SuspensionData> =
        rentalService.suspensionScooterRental()
            .subscribeOn(Schedulers.io())
}

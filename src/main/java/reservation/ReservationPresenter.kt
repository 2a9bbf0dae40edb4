package reservation

import app.analytics.EventSink
import app.countdown.Countdown
import app.format.TimeFormatUtils
import app.maintenance.ScreenPresenter
import app.reservation2.ReservationManager
import app.reservation4.ScheduleReservationServiceImpl
import app.resources.MapViewState
import app.resources.ResourceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import location.LocationProvider
import pl.calnenex.carsharing.data.api.account.UserType
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.registration.CardType
import pl.calnenex.carsharing.data.api.reservation.VehicleReservation
import pl.calnenex.carsharing.data.api.reservation.ReservationStatus
import pl.calnenex.carsharing.data.api.solveto.ServiceJob
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType
import pl.calnenex.carsharing.util.api.path.GraphHooperRequestImpl
import pl.express.traficar.R
import java.time.ZoneId

/**
 * Presenter of the reservation sheet: shows the reserved vehicle, counts the reservation's time
 * down from the shared reservation timer and reacts to the sheet's actions. The state fields are
 * read and written by the sheet and its listeners.
 */
abstract class ReservationPresenter(
    @JvmField val reservationManager: ReservationManager,
    @JvmField val timer: Countdown,
    @JvmField val graphHooperRequest: GraphHooperRequestImpl,
    @JvmField val resources: ResourceProvider,
    @JvmField val eventSink: EventSink,
    @JvmField val locationManager: LocationProvider,
    @JvmField val configuration: MapViewState,
    @JvmField val scheduleReservationLogic: ScheduleReservationServiceImpl,
) : ScreenPresenter<ReservationView, Any>(), ReservationPresenterBase {

    /** Subscriptions that live while the sheet is resumed; the sheet clears them on pause. */
    @JvmField
    val resumeDisposables = CompositeDisposable()

    /** The countdown subscription, between [startCountdown] and [stopCountdown]. */
    private val countdownDisposables = CompositeDisposable()

    var userType: UserType? = null
    var paymentType: CardType? = null
    /**
     * A business account's reservation (the sheet marks it): kept in the configuration as the
     * business rental, which the rental sheet reads when the reservation goes on to the rental
     * (its switch to the private profile) and clears when it closes.
     */
    var isBusiness: Boolean
        get() = configuration.isBusinessRental()
        set(value) = configuration.setBusinessRental(value)

    /** The free reservation time ran out without notifications (TimerEvent.Expired). */
    var expired = false

    /** The reservation time was used up (TimerEvent.Completed). */
    var completed = false

    val isCompleted: Boolean
        get() = completed

    /** The sheet is resumed. */
    var isViewActive = false

    /** A request of the sheet is running; the sheet does not resize meanwhile. */
    var isBusy = false

    /** The sheet is pinned at its peek height and does not resize. */
    var isLocked = false

    /** The big car card is collapsed into the small one. */
    var isReturnDialogShown = false

    /** Description of the last reservation extension, for the extension prompt. */
    var extendNotification: String? = null

    /** Business reservations are drawn in the neutral colour while time is left. */
    val useNeutralColor: Boolean
        get() = isBusiness

    val reservation: VehicleReservation?
        get() = reservationManager.getVehicleReservation()

    val carName: String
        get() = reservation?.vehicleName.orEmpty()

    val vin: String?
        get() = reservation?.vehicleVin

    /** The reservation's price package (the first version of its price list). */
    val pricePackage: PricePackageVersion?
        get() = reservation?.priceList?.priceListPackageVersion?.firstOrNull()

    /** The user takes part in the pro programme, so the vehicle's service discounts apply. */
    val hasPriceRange: Boolean
        get() = reservation?.prosumerSupport?.userInProsumerProgram == true

    /** The pro programme services the reserved vehicle offers. */
    val serviceJobs: List<ServiceJob>?
        get() = reservation?.prosumerSupport?.serviceJobList

    /**
     * Shows the reservation's time as the shared reservation timer counts it, and starts that
     * timer on what is left of a free reservation (15 minutes from its add date, the backend's
     * Polish local time), as ReservationManager2's filters and the driver's MultiStepResultHandler
     * read it.
     */
    fun startCountdown() {
        countdownDisposables.clear()
        timer.events.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = ReservationEventHandler(this))
            .addTo(countdownDisposables)
            // The sheet's onPause clears resumeDisposables: it hears the timer while resumed only.
            .addTo(resumeDisposables)
        if (reservation?.status == ReservationStatus.RESERVED) {
            timer.startSeconds(TimeFormatUtils.remainingTimeMillis(reservation?.reservationAddDate))
        }
        // A held (extended) one counts up from its hold's start (ReservationEventHandler's Elapsed),
        // as MultiStepResultHandler counts a HOLD; without a hold start date no timer starts.
        reservation?.takeIf { it.status == ReservationStatus.HOLD }?.holdStartDate?.let {
            timer.startTicking((System.currentTimeMillis() - it.atZone(ZoneId.of("Poland")).toInstant().toEpochMilli()) / 1000)
        }
    }

    fun stopCountdown() {
        countdownDisposables.clear()
    }

    /**
     * [label] is the formatted time; the suffix is the hour label above an hour, the minute label
     * otherwise.
     */
    fun updateTimeLabel(label: String, seconds: Long) {
        val suffix = if (seconds > 3600) resources.getString(R.string.hour) else resources.getString(R.string.minute)
        view?.showDialog(label, suffix)
    }

    /**
     * The free reservation time is over: the reservation goes on as a paid one.
     */
    fun onReservationFinished() {
        view?.showPrice(pricePackage?.paidReservationCurrent)
        view?.showEndPrompt()
    }

    /**
     * Shows the reserved vehicle, its plate, the payment card and, for a scooter, its battery in
     * the scooter layout.
     */
    fun updateReservation(reservation: VehicleReservation) {
        val view = view ?: return
        if (reservation.vehicleType == VehicleType.SCOOTER) {
            view.setExtendVisibility(false)
            reservation.batteryLevel?.let { view.showRemainingMinutes(it) }
        }
        view.showReservationDetails(
            reservation.vehicleName,
            reservation.vehicleSideNumber.toString(),
            reservation.vehicleSvgUrl ?: reservation.vehiclePictureUrl,
            resources.getFormattedString(R.string.approximation_kilometers, reservation.range),
            null
        )
        view.showPlate(reservation.regNumber)
        view.showTitledText(cardIcon(reservation.creditCardType), reservation.cardSuffix)
        val services = reservation.prosumerSupport.serviceJobList.orEmpty().map { it.type }
        view.showReservations(ArrayList<SolveToServiceType>(services))
        // The pro programme's banner, as on the car card: only for a car with service jobs.
        view.showStatus(
            reservation.prosumerSupport.userInProsumerProgram.takeIf { services.isNotEmpty() },
            reservation.prosumerSupport.discountAmountTotal?.let {
                resources.getFormattedString(R.string.pro_consument_history_item_discount, "%.2f".format(it))
            } ?: ""
        )
    }

    /** The ring button can be used again. */
    fun resetRingState() {
        isBusy = false
        view?.refreshTimer()
    }

    /**
     * Opens the information about the reserved vehicle's type.
     */
    fun submit() {
        val vehicleType = reservation?.vehicleType ?: VehicleType.CAR
        (router as? VehicleTypeListener)?.showVehicleType(vehicleType)
    }

    /**
     * Shows the reserved vehicle again from the current reservation.
     */
    fun retry() {
        reservation?.let { updateReservation(it) }
    }

    /**
     * The sheet is shown again: the reservation is redrawn.
     */
    fun onViewResumed() {
        reservation?.let { updateReservation(it) }
    }

    private fun cardIcon(cardType: CardType): Int = when (cardType) {
        CardType.VISA -> R.drawable.ic_visa
        // Maestro shares the Mastercard icon, and any other type gets the generic card icon.
        CardType.MASTERCARD, CardType.MAESTRO -> R.drawable.ic_mastercard
        else -> R.drawable.ic_payment_card
    }

    companion object {
        /**
         * The vehicle answered the ring: the ring button stays off until the next minute tick
         * re-enables it.
         */
        @JvmStatic
        fun onPingSuccess(presenter: ReservationPresenter) {
            presenter.isBusy = false
        }
    }
}

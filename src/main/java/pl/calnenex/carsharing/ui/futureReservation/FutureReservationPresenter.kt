/*
 * Drives the future-reservation screen: handleEvent sends each ReservationViewState either to a
 * router call that navigates or to a view call that displays, and the action classes in this
 * package feed their clicks back through it. requestRelocation shows a pre-authorization loader,
 * sends a VehicleRelocationRequest and splits the outcome in two. Success logs and shows the
 * pre-authorization status; failure maps each error to a dialog, a state or a payment check.
 * Payment checks and status queries are subscribed into disposables, and handlePaymentStatus turns
 * their result into a processing, success or error dialog.
 */
package pl.calnenex.carsharing.ui.futureReservation

import app.maintenance.DialogHost
import android.os.Handler
import app.analytics.EventSink
import app.errormap.Failure
import app.errormap.RelocationError
import app.errormap.ReservationFailureCategory
import app.maintenance.LegacyBasePresenter
import app.reservation2.ReservationManager
import app.reservation4.ScheduleReservationService2
import app.resources.ResourceProvider
import rx.RxUtils
import pl.calnenex.carsharing.data.api.payments.PaymentStatus
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.api.scheduleReservation.PreAuthorizationStatus
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleRelocationRequest
import pl.calnenex.carsharing.util.api.payments.PaymentsRequestImp
import pl.express.traficar.R
import presentation.EventHandler
import ui.activity.PaymentView
import ui.activity.ReservationView
import ui.activity.RetryPaymentHandler
import ui.activity.ViewUpdateRunnable
import java.time.LocalDateTime
import javax.inject.Inject

/**
 * The services are public vals so action objects can reach them, e.g. CancelReservationAction logs
 * through analyticsManager.
 */
class FutureReservationPresenter @Inject constructor(
    val scheduleReservationLogic: ScheduleReservationService2,
    val rentalLogic: ReservationManager,
    val paymentsRequest: PaymentsRequestImp,
    val resourceProvider: ResourceProvider,
    val analyticsManager: EventSink
) :
    LegacyBasePresenter<PaymentView, ReservationView>(), EventHandler {
    /**
     * Both router and view are nullable, so an event that arrives while the needed one is absent
     * does nothing. Unmatched events, including unmatched ReservationEvent and MapEvent cases,
     * also do nothing.
     */
    fun handleEvent(event: ReservationViewState) {
        when (event) {
            ReservationViewState.NoReservations -> router?.refreshData()
            ReservationViewState.Ready -> router?.showLocalizationPicker()
            is ReservationViewState.HubDeparture -> router?.showPickupHub(event.hub)
            is ReservationViewState.HubReturned -> router?.showReturnHub(event.hub)
            ReservationViewState.Finished -> router?.closeScreen()
            is ReservationViewState.ErrorCode -> router?.showCredit(event.credit)
            // Offline shows the empty view and is the closing step of the cancel, dismiss and
            // finish actions.
            ReservationViewState.Offline -> view?.showEmpty()
            is ReservationViewState.CancelConfirmation -> view?.showSheet(
                event.errorCount,
                event.cancelDescription, event.onCancelClicked
            )
            is ReservationViewState.Dialog2 -> view?.showConfirmDialog(
                event.title,
                event.subtitle, event.buttonTitle, event.onBtnClicked
            )
            is ReservationViewState.Countdown -> view?.showCollectOrderNow(event.amount)
            ReservationViewState.Expired -> router?.showReservationPricing()
            is ReservationViewState.PackageBooking -> {
                // The names bind by component order, not by name, so reordering PackageBooking's
                // properties could silently swap same-typed values such as ownerId and
                // relocationDuration, both Int.
                val (ownerId, packageType, startDate, relocationDuration, price) = event
                requestRelocation(ownerId, packageType, startDate, relocationDuration, price)
            }
            is ReservationViewState.Availability -> {
                val (
                    ownerId,
                    packageType,
                    startDate,
                    duration
                ) = event
                router?.showPaymentOptions(ownerId, packageType, startDate, duration)
            }
            is ReservationViewState.ReservationDraft -> {
                val (
                    ownerId,
                    packageType,
                    startDate,
                    duration,
                    price,
                    paymentMethod,
                    promoCode) = event
                router?.showReservationDetails(ownerId, packageType, startDate, duration, price, paymentMethod, promoCode)
            }
            ReservationViewState.Loading -> view?.dismissLoader()
            ReservationViewState.Idle -> router?.hideProgress()
            // The payment picker's "add a payment method": the card form of the reservation process.
            ReservationViewState.ScheduleReservation -> router?.hideProgress()
            is ReservationViewState.Message -> view?.showTitle(event.message)
            is ReservationViewState.Closed -> view?.let {
                it.showEmpty()
            }
            is ReservationEvent -> {
                when (event) {
                    ReservationEvent.Dismissed -> view?.showNoNetwork()
                    ReservationEvent.Retried -> view?.hideLoading()
                    else -> Unit
                }
            }
            is MapEvent -> {
                when (event) {
                    is MapEvent.MapItemSelected -> view?.showMapItem(event.mapItem)
                    else -> Unit
                }
            }
            else -> Unit
        }
    }



    fun requestRelocation(
        ownerId: Int,
        packageType: PackageType,
        startDate: LocalDateTime,
        relocationDuration: Int,
        price: Double
    ) {
        // The loader is shown before the request is sent, with the price formatted into its
        // description, e.g. 49.0 becomes part of the preauthorize_payment_description text.
        view?.showLoader(
            resourceProvider.getString(R.string.preauthorize_payment_title),
            resourceProvider.getFormattedString(R.string.preauthorize_payment_description, price)
        )

        val relocationRequest = VehicleRelocationRequest(
            startDate,
            relocationDuration,
            ownerId,
            packageType
        )
        // The first lambda receives a result carrying preAuthorizationStatus; the trailing lambda
        // receives the error value matched below.
        scheduleReservationLogic.scheduleRelocation(relocationRequest, view, { result ->
            result.preAuthorizationStatus.also {
                // Only SUCCESS is logged as a success, and any other status is logged as an error,
                // yet the status is passed to the view either way.
                if (it == PreAuthorizationStatus.SUCCESS)
                    analyticsManager.logPreauthSuccess()
                else
                    analyticsManager.logPreauthError()
            }
            view?.showPreAuthorization(result.preAuthorizationStatus)
        }) {
            // The loader is dismissed on every failure before the branch-specific handling below
            // runs.
            view?.dismissLoader()
            // Relocation errors give an info dialog, reservation categories change state or the
            // view, and Failure cases report credential or login problems. PaymentRequired starts
            // a payment status check kept in disposables, and anything unmatched shows
            // error_creating_reservation.
            when (it) {
                RelocationError.WrongRelocationStatus -> view?.let {
                    DialogHost.showInfoDialog(it, R.string.that_wont_work, R.string.relocation_car_group_error)
                }
                // Both date errors here and below share the relocation_unable message.
                RelocationError.InvalidRelocationDate -> view?.let {
                    DialogHost.showInfoDialog(it, R.string.that_wont_work, R.string.relocation_unable)
                }
                RelocationError.InvalidNightRelocationDate -> view?.let {
                    DialogHost.showInfoDialog(it, R.string.that_wont_work, R.string.relocation_unable)
                }
                RelocationError.CannotAddRelocation -> view?.let {
                    DialogHost.showInfoDialog(it, R.string.that_wont_work, R.string.relocation_unable_try_later)
                }
                RelocationError.RelocationLimitExceeded -> view?.let {
                    DialogHost.showInfoDialog(it, R.string.that_wont_work, R.string.relocation_limit)
                }
                // Missing and outdated details both re-enter handleEvent as a ReservationDraft
                // built from the same five request values, which opens the reservation details
                // screen.
                ReservationFailureCategory.DetailsRequired -> handleEvent(
                    ReservationViewState.ReservationDraft(ownerId, packageType, startDate, relocationDuration, price)
                )
                ReservationFailureCategory.Pending -> view?.showLoading()
                ReservationFailureCategory.GeneralError -> view?.showError()
                ReservationFailureCategory.DetailsOutdated -> handleEvent(
                    ReservationViewState.ReservationDraft(ownerId, packageType, startDate, relocationDuration, price)
                )
                ReservationFailureCategory.Retryable -> view?.showRetryButton()
                ReservationFailureCategory.VerificationRequired -> view?.let {
                    DialogHost.showInfoDialog(it, R.string.verification_required_title, R.string.verification_required_desc)
                }
                Failure.InvalidCredentialsFailure -> view?.let {
                    DialogHost.showInfoDialog(it, R.string.cannot_reserve_car_title, R.string.cannot_reserve_car_desc)
                }
                Failure.InvalidUserFailure -> view?.let {
                    DialogHost.showInfoDialog(it, R.string.not_login, R.string.not_login_desc)
                }
                is ReservationFailureCategory.PaymentRequired -> RxUtils.subscribeIn(
                    paymentsRequest.checkPaymentStatus(view, RetryPaymentHandler(this)),
                    disposables
                )
                else -> view?.showInfoRes(R.string.error_creating_reservation)
            }
        }
    }

    /**
     * PROCESSING gets a plain dialog, and PAID gets a success dialog followed by a delayed
     * ViewUpdateRunnable. Null or any other status gets the retry error dialog.
     */
    fun handlePaymentStatus(status: PaymentStatus?, retryUrl: String?) {
        // This is a local helper so the dialog keeps access to retryUrl. Its positive button
        // raises Loading, and its negative button raises Message carrying retryUrl, which may be
        // null.
        fun showErrorDialog() {
            view?.showDialog(
                resourceProvider.getString(R.string.payment_error_retry_title),
                resourceProvider.getString(R.string.payment_error_retry_description),
                subtitle = resourceProvider.getString(R.string.action_back_to_map),
                footer = resourceProvider.getString(R.string.change_payment_type),
                onPositiveClick = { handleEvent(ReservationViewState.Loading) },
                onNegativeClick = { handleEvent(ReservationViewState.Message(retryUrl)) },
                fullImageRes = R.drawable.ic_failure_svg
            )
        }

        when (status) {
            PaymentStatus.PROCESSING -> view?.showDialog(
                resourceProvider.getString(R.string.payment_retry_processing_title),
                resourceProvider.getString(R.string.payment_retry_processing_description)
            )
            PaymentStatus.PAID -> {
                view?.showDialog(
                    resourceProvider.getString(R.string.payment_successfully_retry_title),
                    resourceProvider.getString(R.string.payment_successfully_retry_description),
                    fullImageRes = R.drawable.ic_success
                )
                // Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one; the runnable runs 2000 ms after the success dialog is requested.
                Handler().postDelayed(ViewUpdateRunnable(this), 2000)
            }
            else -> showErrorDialog()
        }
    }

    /**
     * Once a payment retry is accepted, the payment's status is queried and shown as
     * handlePaymentStatus shows it, with the retry link the query returns.
     */
    fun startChecking() {
        // A successful query forwards the status and retry URL, and a failure goes to
        // handleFailedResponse; the subscription is kept in disposables.
        RxUtils.subscribeIn(
            paymentsRequest.getQueryPaymentStatus(
                view,
                { handlePaymentStatus(it.paymentStatus, it.retryPaymentUrl) },
                ::handleFailedResponse
            ),
            disposables
        )
    }

    /** A failed retry or status query leaves no status known, so the retry error dialog shows. */
    @Suppress("UNUSED_PARAMETER")
    fun handleFailedResponse(failure: Failure) {
        // With both values null the status falls into the else branch, so the error dialog's
        // negative button raises Message with a null URL.
        handlePaymentStatus(null, null)
    }

    /** A failed retry of a payment the user's status blocked: the error is shown as unknown. */
    @Suppress("UNUSED_PARAMETER")
    fun clearFailedPayment(failure: Failure) {
        view?.showInfoRes(R.string.unknown_error)
    }
}

/*
 * Maps each reservation failure to a single reaction on the owning presenter. The reaction is an
 * info dialog, a loading, error or retry-button change on the view, a switch to the
 * reservation-draft state, or a payment-status check. Branches that touch the view go through
 * owner.view with a null-checked call, so they do nothing while no view is attached. The draft and
 * payment branches run either way.
 */
package pl.calnenex.carsharing.ui.futureReservation

import app.errormap.Failure
import app.errormap.RelocationError
import app.errormap.ReservationFailureCategory
import app.maintenance.DialogHost
import pl.express.traficar.R
import rx.RxUtils
import ui.activity.RetryPaymentHandler

class ReservationFailureHandler(
    private val owner: FutureReservationPresenter,
    private val reservationId: Int?
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        // Branches are tried top to bottom and the first match wins. All of them compare by
        // equality except the payment branch, which uses a type check so that any PaymentFailure
        // instance matches.
        when {
            // All three relocation errors show the same dialog, with identical title and message
            // resources.
            failure == RelocationError.WrongRelocationStatus -> owner.view?.let {
                DialogHost.showInfo(it, R.string.that_wont_work, R.string.pick_up_unable)
            }

            failure == RelocationError.InvalidRelocationDate -> owner.view?.let {
                DialogHost.showInfo(it, R.string.that_wont_work, R.string.pick_up_unable)
            }

            failure == RelocationError.InvalidNightRelocationDate -> owner.view?.let {
                DialogHost.showInfo(it, R.string.that_wont_work, R.string.pick_up_unable)
            }

            // These category branches call the view directly and do nothing when it is null.
            failure == ReservationFailureCategory.Loading -> owner.view?.showLoading()
            failure == ReservationFailureCategory.Error -> owner.view?.showError()
            failure == ReservationFailureCategory.RetryAvailable -> owner.view?.showRetryButton()
            failure == ReservationFailureCategory.VerificationRequired -> owner.view?.let {
                DialogHost.showInfo(it, R.string.verification_required_title, R.string.verification_required_desc)
            }
            failure == ReservationFailureCategory.RetryHidden -> owner.view?.hideRetryButton()
            failure == Failure.InvalidCredentialsFailure -> owner.view?.let {
                DialogHost.showInfo(it, R.string.cannot_reserve_car_title, R.string.cannot_reserve_car_desc)
            }
            failure == Failure.InvalidUserFailure -> owner.view?.let {
                DialogHost.showInfo(it, R.string.not_login, R.string.not_login_desc)
            }
            // Both draft categories lead to the same ReservationDraft state, which carries this
            // handler's reservationId and so may be null.
            failure == ReservationFailureCategory.ReservationDraftRequired -> owner.handleEvent(
                ReservationViewState.ReservationDraft(
                    reservationId = reservationId
                )
            )
            failure == ReservationFailureCategory.ReservationDraftMissing -> owner.handleEvent(
                ReservationViewState.ReservationDraft(
                    reservationId = reservationId
                )
            )
            // The status request is passed together with owner.disposables to RxUtils.subscribe.
            // RetryPaymentHandler gets the presenter so it can act on the outcome, and owner.view
            // is passed even when null.
            failure is ReservationFailureCategory.PaymentFailure -> RxUtils.subscribe(
                owner.paymentsRequest.checkPaymentStatus(
                    owner.view,
                    RetryPaymentHandler(owner)
                ), owner.disposables
            )

            else -> {
                // Any failure not listed above falls back to the pick-up-unable message.
                owner.view?.showInfoRes(R.string.pick_up_unable)
            }
        }
    }
}

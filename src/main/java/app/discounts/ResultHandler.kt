/*
 * Turns a failed discount request into a follow-up. Only PromotionState.InvitationCodeNotFound
 * triggers anything: it starts a member code call through the repository with an
 * InvitationCodeHandler and adds the returned disposable to the presenter's disposables.
 */
package app.discounts

import app.callbacks.InvitationCodeHandler
import app.errormap.Failure
import app.errormap.LocationIntentState
import app.errormap.PromotionState
import io.reactivex.rxkotlin.addTo
import pl.express.traficar.R

class ResultHandler(private val presenter: DiscountPresenter) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        if (failure == PromotionState.InvitationCodeNotFound) {
            presenter.promotionLogic.createMemberCodeCall(presenter.view, InvitationCodeHandler(presenter, 1)) { error ->
                if (error == LocationIntentState.LocationPermissionMissing) {
                    // Only LocationPermissionMissing shows the no-rides dialog; any other error
                    // shows nothing.
                    presenter.view?.showInfoDialog(R.string.member_code_no_rides_error_title, R.string.member_code_no_rides_error)
                }
            }.also { presenter.disposables.add(it) }
        }
    }
}

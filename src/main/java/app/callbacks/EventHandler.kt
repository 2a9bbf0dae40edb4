/*
 * Reacts only to PromotionState.InvitationCodeNotFound by starting a member-code fetch, with
 * MemberCodeUploadHandler kind 0 for the result and NoRidesErrorHandler for errors, and adds the
 * subscription to the presenter's disposables.
 */
package app.callbacks

import app.errormap.Failure
import app.errormap.PromotionState
import pl.calnenex.carsharing.ui.main.MainPresenter
import rx.RxUtils.addDisposable

class EventHandler(
    private val presenter: MainPresenter,
) : (Failure) -> Unit {

    override operator fun invoke(failure: Failure) {
        if (failure != PromotionState.InvitationCodeNotFound) return
        presenter.apply {
            addDisposable(promotionLogic.fetchMemberCode(view, MemberCodeUploadHandler(this, 0), NoRidesErrorHandler(this)), disposables)
        }
    }
}

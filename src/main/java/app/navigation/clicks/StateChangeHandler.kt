/*
 * Handles a Failure by creating a member code call when the invitation code was not found, and
 * ignores every other failure. The call's subscription goes into the presenter's disposables. Its
 * error handler reacts only to LocationPermissionMissing, showing the "no rides" error dialog when
 * a view is present.
 */
package app.navigation.clicks

import app.callbacks.ArgConsumer
import app.errormap.Failure
import app.errormap.LocationIntentState
import app.errormap.PromotionState
import rx.RxUtils
import pl.express.traficar.R

class StateChangeHandler(private val presenter: NavigationPresenter) : Function1<Failure, Unit> {
    public override fun invoke(state: Failure) {
        if (state == PromotionState.InvitationCodeNotFound) {
            // createMemberCodeCall gets the current view, an ArgConsumer for success and the
            // anonymous handler below for errors.
            RxUtils.addTo(presenter.promotionLogic.createMemberCodeCall(presenter.view, ArgConsumer(presenter, 1), object : Function1<Failure, Unit> {
                public override fun invoke(error: Failure) {
                    // Other errors from the member code call are ignored, and the dialog needs an
                    // attached view.
                    if (error == LocationIntentState.LocationPermissionMissing) {
                        val noHiresView = presenter.view
                        if (noHiresView != null) {
                            noHiresView.showErrorDialog(R.string.member_code_no_rides_error_title, R.string.member_code_no_rides_error)
                        }
                    }
                }
            }), presenter.disposables)
        }
    }
}

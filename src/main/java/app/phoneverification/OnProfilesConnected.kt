/*
 * After profiles connect, clears the push token even without a view; with one, shows a dialog with
 * title, description, an acknowledgement subtitle and a check image, whose positive click runs
 * LoadOrSubmitLambda.
 */
package app.phoneverification

import account.delete.LoadOrSubmitLambda
import pl.express.traficar.R

class OnProfilesConnected(private val p: PhoneVerificationPresenter) : () -> Unit {
    override fun invoke() {
        p.accountLogic.setPushToken(null)

        p.view?.let { view ->
            val res = p.resourceProvider
            view.showDialog(
                res.getString(R.string.profiles_connected_dialog_title),
                res.getString(R.string.profiles_connected_dialog_description),
                subtitle = res.getString(R.string.action_understand),
                fullImageRes = R.drawable.ic_profiles_connected_check,
                onPositiveClick = LoadOrSubmitLambda(p, 1)
            )
        }
    }
}

/*
 * One function object serves two unrelated screens, and kind selects the branch. Each branch casts
 * target and value to the types it expects, so a mismatched pair throws ClassCastException. Kind 0
 * needs a SwitchAccountFragment target and a UserProfile value, and any other kind needs an
 * OfferDetailsPresenter target and a Failure value.
 */
package app.switchaccount

import app.toast.NotificationBar as ConfirmDialogBuilder
import app.errormap.Failure
import pl.calnenex.carsharing.data.api.account.UserProfile
import promotion.ui.OfferDetailsPresenter
import pl.express.traficar.R

/**
 * Kind 0 asks to confirm disconnecting the given profile's account (by its email); any other kind shows an
 * offer-details error.
 */
class SwitchAccountActionHandler(val target: Any, val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val email = (value as UserProfile).email
                val fragment = target as SwitchAccountFragment
                val activity = fragment.activity
                // A fragment that is not attached to an activity has no window to show on, so the
                // request is dropped silently.
                if (activity != null) {
                    val decorView = activity.window.decorView
                    val title = fragment.getString(R.string.profile_account_disconnect)
                    val message = fragment.getString(R.string.profile_account_disconnect_tooltip)
                    // The confirm action gets both the fragment and the email, so it knows which
                    // account the confirmation applies to.
                    val callback = DeleteProfileCallback(fragment, email)
                    ConfirmDialogBuilder.make(decorView, title, message, callback).show()
                }
            }
            else -> {
                (target as OfferDetailsPresenter).showError(value as Failure)
            }
        }
    }
}

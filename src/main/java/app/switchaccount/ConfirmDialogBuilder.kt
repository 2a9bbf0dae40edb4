/*
 * Sets up a confirmation bar for deleting the account with the given email. The positive button
 * starts the deletion, and the negative button only hides the bar.
 */
package app.switchaccount

import app.toast.NotificationBar
import pl.express.traficar.R

internal class ConfirmDialogBuilder(
    private val fragment: SwitchAccountFragment,
    private val email: String,
) : (NotificationBar) -> Unit {
    override fun invoke(dialog: NotificationBar) {
        val yes = fragment.getString(R.string.yes)
        dialog.setPositiveButton(yes, ConfirmYesAction(fragment, email, dialog))
        val no = fragment.getString(R.string.no)
        dialog.setNegativeButton(no) { DismissOrStateAction(dialog, 0)() }
    }
}

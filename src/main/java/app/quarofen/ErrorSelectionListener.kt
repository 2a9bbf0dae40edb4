/*
 * Shows the picked list entry's error with a back button; the event must be a ClosingErrorAction.
 */
package app.quarofen

import app.zendavex.ClosingErrorAction
import app.zendavex.ListEvent

class ErrorSelectionListener(private val dialogFragment: CarClosingErrorDialog) : (ListEvent, Int) -> Unit {
    override fun invoke(type: ListEvent, position: Int) {
        dialogFragment.showError((type as ClosingErrorAction).error, true)
    }
}

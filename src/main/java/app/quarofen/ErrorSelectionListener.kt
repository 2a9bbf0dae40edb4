package app.quarofen

import app.zendavex.QuaroFenAction
import app.zendavex.ListEvent

class ErrorSelectionListener(private val dialogFragment: CarClosingErrorDialog) : (ListEvent, Int) -> Unit {
    override fun invoke(type: ListEvent, position: Int) {
        // The event must be a QuaroFenAction, or the cast throws. Passing true turns the
        // cancel button into Back.
        dialogFragment.showError((type as QuaroFenAction).error, true)
    }
}

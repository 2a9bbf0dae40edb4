/*
 * Turns each list event into a checked flag for the presenter's view: a SelectionState passes its
 * selected value, any other event passes false, and position is ignored.
 */
package cytador

import app.zendavex.ListEvent
import app.zendavex.SelectionState

class CheckboxChangeListener(private val fragment: InteractionSheetFragment) :
    (ListEvent, Int) -> Unit {
    override fun invoke(type: ListEvent, position: Int) {
        fragment.run {
            (mPresenter.view as? SheetListener)?.setChecked(
                (type as? SelectionState)?.selected ?: false
            )
        }
    }
}

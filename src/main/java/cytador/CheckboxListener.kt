/*
 * Forwards a checkbox's new checked state to a PresenterHost as a SelectionState, paired with the
 * holder's adapter position read at the moment of the change.
 */
package cytador

import android.widget.CompoundButton
import app.zendavex.SelectionState

class CheckboxListener(
    private val listener: PresenterHost<SelectionState>,
    private val holder: SheetItemAdapter.CheckboxViewHolder
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        listener.invoke(SelectionState(isChecked), holder.bindingAdapterPosition)
    }
}

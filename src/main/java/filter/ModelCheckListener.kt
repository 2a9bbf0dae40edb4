/*
 * Forwards a model row's switch toggle to the adapter callback as a CheckedChange. The holder's
 * position is read when the toggle happens, and a null callback does nothing.
 */
package filter

import android.widget.CompoundButton
import app.zendavex.CheckedChange
import app.zendavex.ListEvent

class ModelCheckListener(
    private val callback: ((ListEvent, Int) -> Unit)?,
    private val holder: FilterAdapter.ModelViewHolder,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) =
        callback?.invoke(CheckedChange(isChecked), holder.bindingAdapterPosition) ?: Unit
}

/*
 * Handles the card's select button, reporting the same GroupCardAction and adapter position as a
 * tap on the card itself.
 */
package app.zendavex

import android.view.View

internal class GroupCardSelectListener(
        private val callback: ((ListEvent, Int) -> Unit)?,
        private val holder: CarGroupAdapter.CarGroupViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        callback?.invoke(GroupPickerAction.GroupCardAction, holder.adapterPosition)
    }
}

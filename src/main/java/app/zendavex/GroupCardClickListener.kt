/*
 * Forwards a group card tap to the optional callback as GroupCardAction with the holder's adapter
 * position; a null callback ignores it.
 */
package app.zendavex

import android.view.View

internal class GroupCardClickListener(
        private val callback: ((ListEvent, Int) -> Unit)?,
        private val holder: CarGroupAdapter.CarGroupViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        callback?.invoke(GroupPickerAction.GroupCardAction, holder.adapterPosition)
    }

}

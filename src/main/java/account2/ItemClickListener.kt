/*
 * Forwards a click on a language row to the optional callback as an ItemClicked event with the
 * row's current adapter position.
 */
package account2

import android.view.View
import app.zendavex.ListEvent

class ItemClickListener(
    private val listener: ((event: ListEvent, info: Int) -> Unit)?,
    private val viewHolder: LanguageAdapter.LanguageViewHolder
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        listener?.invoke(ListEvent.ItemClicked, viewHolder.bindingAdapterPosition)
    }
}

/*
 * Base view holder for trip rows; subclasses bind an item and report clicks through the optional
 * callback.
 */
package app.zendavex

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseTripViewHolder<T>(containerView: View) :
    RecyclerView.ViewHolder(containerView) {

    abstract fun bind(item: T, onItemClick: ((ListEvent, Int) -> Unit)?)

    companion object {
        const val defaultViewType = 0
    }
}

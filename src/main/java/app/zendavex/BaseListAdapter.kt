/*
 * Base adapter holding a replaceable item list and an optional click callback that subclasses hand
 * to their holders when binding; the default submit replaces the list and redraws every row.
 */
package app.zendavex

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T> : RecyclerView.Adapter<BaseTripViewHolder<in T>>() {

    open var items: List<T> = emptyList()

    // Click callback handed to the view holders as a (ListEvent, Int) -> Unit function.
    var itemClickListener: ((ListEvent, Int) -> Unit)? = null


    @SuppressLint("NotifyDataSetChanged")
    open fun submitItems(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The JVM name avoids clashing with the setter generated for items, which has the same
     * signature.
     */
    @JvmName("replaceItems")
    fun setItems(items: List<T>) = submitItems(items)

    /** Sets [itemClickListener]. */
    @JvmName("assignItemClickListener")
    fun setItemClickListener(listener: (ListEvent, Int) -> Unit) {
        itemClickListener = listener
    }
}

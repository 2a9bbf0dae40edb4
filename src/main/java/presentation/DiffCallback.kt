package presentation

import app.adapter.RideIdComparator
import androidx.recyclerview.widget.DiffUtil

class DiffCallback(
    @JvmField val contentComparator: RideIdComparator,
    @JvmField val oldItems: List<Any?>,
    @JvmField val newItems: List<Any?>
) : DiffUtil.Callback() {
    /**
     * Items match only when equals() holds. Content is checked separately through
     * contentComparator.
     */
    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = this.oldItems[oldItemPosition]
        val newItem = this.newItems[newItemPosition]
        // The comparator result is cast, so a non-Boolean result throws ClassCastException.
        return contentComparator.invoke(oldItem, newItem) as Boolean
    }

    override fun c(): Int {
        return this.newItems.size
    }

    override fun d(): Int {
        return this.oldItems.size
    }
}

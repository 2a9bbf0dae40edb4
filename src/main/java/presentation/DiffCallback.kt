/*
 * Feeds DiffUtil two fixed lists, using equals to decide identity and the supplied comparator to
 * decide whether contents match.
 */
package presentation

import androidx.recyclerview.widget.DiffUtil

class DiffCallback<T>(
    @JvmField val contentComparator: (T, T) -> Boolean,
    @JvmField val oldItems: List<T>,
    @JvmField val newItems: List<T>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity relies on equals, so items with a default equals match only when they are the
        // same instance.
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = this.oldItems[oldItemPosition]
        val newItem = this.newItems[newItemPosition]
        // DiffUtil asks this only for pairs that areItemsTheSame already matched.
        return contentComparator.invoke(oldItem, newItem)
    }

    override fun getNewListSize(): Int {
        return this.newItems.size
    }

    override fun getOldListSize(): Int {
        return this.oldItems.size
    }
}

/*
 * Generic DiffUtil callback: the supplied function decides whether two entries are the same item,
 * and equals decides whether their contents match.
 */
package app.zendavex

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback<T>(
    val compare: (T, T) -> Boolean,
    val oldList: List<T>,
    val newList: List<T>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * DiffUtil only asks this for pairs that the compare function already matched.
     */
    override fun areContentsTheSame(itemPosition: Int, newItemPosition: Int) =
        oldList[itemPosition] == newList[newItemPosition]

    override fun areItemsTheSame(itemPosition: Int, newItemPosition: Int) =
        compare(oldList[itemPosition], newList[newItemPosition])
}

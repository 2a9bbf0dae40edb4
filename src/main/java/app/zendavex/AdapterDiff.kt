/*
 * Diffs two lists on the calling thread and sends the resulting item-level change notifications to
 * this adapter.
 */
package app.zendavex

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

fun <T> RecyclerView.Adapter<*>.dispatchDiff(
    oldList: List<T>,
    newList: List<T>,
    compare: (T, T) -> Boolean,
) = DiffUtil.calculateDiff(ListDiffCallback(compare, oldList, newList)).dispatchUpdatesTo(this)

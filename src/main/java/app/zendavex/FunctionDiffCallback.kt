/*
 * Diff callback over untyped lists: a maintenance comparator decides item identity and equals
 * decides content.
 */
package app.zendavex

import androidx.recyclerview.widget.DiffUtil
import maintenance.ItemsSameComparator
import pl.calnenex.carsharing.data.common.MaintenanceItem

internal class FunctionDiffCallback(
    val comparator: ItemsSameComparator,
    val oldList: ArrayList<Any?>,
    val newList: List<*>,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    /**
     * Both entries must be MaintenanceItem instances; any other element, including null, makes the
     * cast throw.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        comparator.invoke(oldList[oldItemPosition] as MaintenanceItem, newList[newItemPosition] as MaintenanceItem)
}

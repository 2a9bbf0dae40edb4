/*
 * Treats two maintenance items as the same entry when their ids match, whatever their other fields
 * hold.
 */
package maintenance

import pl.calnenex.carsharing.data.common.MaintenanceItem

internal object ItemsSameComparator : (MaintenanceItem, MaintenanceItem) -> Boolean {
    override fun invoke(oldItem: MaintenanceItem, newItem: MaintenanceItem): Boolean =
        oldItem.id == newItem.id
}

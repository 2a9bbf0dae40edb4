/*
 * Two vehicle items count as the same row when their ids are equal; diffing uses this.
 */
package app.zendavex

import pl.calnenex.carsharing.data.main.VehicleItem

object VehicleIdEquality : Function2<VehicleItem, VehicleItem, Boolean> {
    override fun invoke(oldItem: VehicleItem, newItem: VehicleItem): Boolean =
        oldItem.id == newItem.id

}

/*
 * Describes one maintenance reason and its photo requirements, where photos is a mutable var that
 * equals and hashCode both use.
 */
package pl.calnenex.carsharing.data.common

data class MaintenanceItem(
    val id:Int,
    val reason:String,
    val photoRequired: Boolean,
    val isSelected: Boolean,
    val numberOfPhotosRequired: Int,
    var photos:ArrayList<PhotoObject>
)

/*
 * Groups a maintenance id with one comment and its list of items.
 */
package pl.calnenex.carsharing.data.common

class MaintenanceData (
    val maintenanceId: Int,
    val maintenanceComment: MaintenanceComment,
    val maintenanceItems : List<MaintenanceItem>
){
}

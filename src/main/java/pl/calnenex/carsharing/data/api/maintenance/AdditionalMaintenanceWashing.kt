/*
 * Holds a nullable RequiresWashing flag for additional maintenance data.
 */
package pl.calnenex.carsharing.data.api.maintenance

data class AdditionalMaintenanceWashing(
    val RequiresWashing: Boolean?
)

/*
 * Holds one maintenance reason: its status, text and how many photos it needs.
 */
package pl.calnenex.carsharing.data.api.maintenance

data class Maintenance(
    val id: Int,
    val status: MaintenanceStatus?,
    val reason: String?,
    val numberOfPhotosRequired: Int,
    val photoRequired: Boolean?
)

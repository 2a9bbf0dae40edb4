/*
 * Pairs an action id with an optional list of file id strings.
 */
package pl.calnenex.carsharing.data.api.maintenance

data class MaintenanceAction(
    val actionId: Int,
    val fileIds: List<String>?,
)

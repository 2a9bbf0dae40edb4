/*
 * Wraps an id, an optional comment and an optional list of maintenance reasons.
 */
package pl.calnenex.carsharing.data.api.maintenance

data class MaintenanceResponse(
    val id: Int,
    val reasons: List<Maintenance>?,
    val comment: String?
)

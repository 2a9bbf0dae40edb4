/*
 * Bundles a car VIN, a comment, an optional price and actions taken.
 */
package pl.calnenex.carsharing.data.api.maintenance

data class MaintenanceDoneRequest(
    val carVin: String,
    val comment: String,
    val suggestedPrice: Float?,
    val technicalSupportActions: List<MaintenanceAction>,
)

/*
 * Carries a VIN, reason id and status string, which stays reassignable after construction.
 */
package pl.calnenex.carsharing.data.api.maintenance

data class MaintenanceUpdateRequest(val carVin: String, val reasonId: Int, var status: String)

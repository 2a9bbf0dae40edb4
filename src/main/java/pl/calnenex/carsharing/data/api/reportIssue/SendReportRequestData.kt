/*
 * Report request: an optional description, string lists of locations and photos, and one fault
 * type id.
 */
package pl.calnenex.carsharing.data.api.reportIssue

data class SendReportRequestData(
    val description: String?,
    val faultLocations: List<String>,
    val carFaultTypeId: Int,
    val faultPhotos: List<String>
)

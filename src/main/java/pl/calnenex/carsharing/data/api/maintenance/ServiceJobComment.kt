/*
 * Data class that wraps a single comment string for the maintenance API.
 */
package pl.calnenex.carsharing.data.api.maintenance

data class ServiceJobComment(
    val comment: String
)

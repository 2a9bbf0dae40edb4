/*
 * Pairs an id with a photo id that may be null.
 */
package pl.calnenex.carsharing.data.api.customerService

data class HelpRequest(
    val id: String,
    val photoId: String?
)

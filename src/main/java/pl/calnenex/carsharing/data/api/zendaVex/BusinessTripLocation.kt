/*
 * Holds one named location: its id, name and address.
 */
package pl.calnenex.carsharing.data.api.zendaVex

data class BusinessTripLocation(
    val id: Int,
    val name: String,
    val address: String
)

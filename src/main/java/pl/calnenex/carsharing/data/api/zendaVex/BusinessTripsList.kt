/*
 * Wraps a list of business trip items in one businessTripDtoList field.
 */
package pl.calnenex.carsharing.data.api.zendaVex

data class BusinessTripsList(
    val businessTripDtoList: List<BusinessTripItem>
)

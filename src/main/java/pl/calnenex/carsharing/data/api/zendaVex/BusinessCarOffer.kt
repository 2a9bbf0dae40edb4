/*
 * Pairs a list of car offers with a list of shared-trip offers; neither list is nullable.
 */
package pl.calnenex.carsharing.data.api.zendaVex

data class BusinessCarOffer(
    val carOffers: List<CarOffer>,
    val sharedTripOffers: List<SharedCarOffer>
)

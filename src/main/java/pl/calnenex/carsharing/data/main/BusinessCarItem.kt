/*
 * Wraps either a standard or a shared car offer in one sealed type, so a single list can mix both
 * kinds.
 */
package pl.calnenex.carsharing.data.main

import pl.calnenex.carsharing.data.api.zendaVex.CarOffer
import pl.calnenex.carsharing.data.api.zendaVex.SharedCarOffer

sealed class BusinessCarItem {
    data class StandardCarOfferItem(val carOffer: CarOffer) : BusinessCarItem()

    data class SharedCarOfferItem(
        val sharedCarOffer: SharedCarOffer
    ) : BusinessCarItem()
}

/*
 * Runnable that rebuilds the car list's contents from one BusinessCarOffer and hands them to the
 * adapter in a single submitItems call.
 */
package teltevan

import androidx.recyclerview.widget.RecyclerView
import pl.calnenex.carsharing.data.api.zendaVex.BusinessCarOffer
import pl.calnenex.carsharing.data.main.BusinessCarItem

class AdapterUpdateTask(
    private val carList: RecyclerView,
    private val fragment: BusinessCarGroupsFragment,
    private val businessCarOffer: BusinessCarOffer,
) : Runnable {
    override fun run() {
        // This expects the list to already hold a BusinessCarGroupAdapter, which
        // BusinessCarGroupsFragment.setupViews sets; any other adapter makes the cast fail.
        val adapter = with(carList) { adapter as BusinessCarGroupAdapter }
        fragment.run {
            val entities: MutableList<BusinessCarItem> = mutableListOf<BusinessCarItem>().also {
                it.clear()
                // Standard offers go first and shared trips after them. For example, 2 car offers
                // and 1 shared trip give positions 0 to 1 for cars and 2 for the trip.
                it.addAll(
                    businessCarOffer.carOffers.map { offer -> BusinessCarItem.StandardCarOfferItem(offer) }
                )
                it.addAll(
                    businessCarOffer.sharedTripOffers.map { offer -> BusinessCarItem.SharedCarOfferItem(offer) }
                )
            }
            adapter.submitItems(entities)
        }
    }
}

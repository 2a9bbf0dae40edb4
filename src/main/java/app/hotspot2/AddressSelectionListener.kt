/*
 * Callback contract that hands an implementer address search results, confirmed addresses and
 * picked search results.
 */
package app.hotspot2

import pl.calnenex.carsharing.data.api.address.SearchResult
import pl.calnenex.carsharing.data.common.maps.ConfirmedAddress

interface AddressSelectionListener {
    fun onAddressSearched(result: SearchResult)
    fun onAddressConfirmed(address: ConfirmedAddress)
    /** A search result was picked. */
    fun onAddressChosen(address: SearchResult)
}

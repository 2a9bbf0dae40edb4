/*
 * Callback contract for the two ways an address search ends: a picked search result or a confirmed
 * address.
 */
package ui.maintenance

import pl.calnenex.carsharing.data.api.address.SearchResult
import pl.calnenex.carsharing.data.common.maps.ConfirmedAddress

interface AddressSelectionListener {
    fun onAddressChosen(searchResult: SearchResult)
    fun onAddressConfirmed(confirmedAddress: ConfirmedAddress)
}

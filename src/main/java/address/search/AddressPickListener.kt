/*
 * Callback for a picked list item, passed with an integer distance.
 */
package address.search

import app.zendavex.ListEvent

interface AddressPickListener {
    fun onAddressPicked(item: ListEvent, distance: Int)
}

/*
 * Presenter contract for destination search, taking typed query text and the index of a picked
 * result row.
 */
package searchdestination

import presentation.PassengerAction
import presentation.MvpPresenter

interface SearchDestinationPresenter : MvpPresenter<SearchDestinationScreen, SearchDestinationNavigator> {
    fun onQueryChanged(address: String)
    fun onAddressClicked(type: PassengerAction, index: Int)
}

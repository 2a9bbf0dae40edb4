/*
 * View contract the presenter calls to show search results, raise the keyboard and prefill the
 * address field.
 */
package searchdestination

import pl.calnenex.carsharing.renveNo.module.data.SearchResult
import presentation.MvpView

interface SearchDestinationScreen : MvpView {

    fun showPlaces(places: List<SearchResult>)

    fun showKeyboard()

    fun showAddress(address: String)
}

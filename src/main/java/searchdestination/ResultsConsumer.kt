/*
 * Stores each search result list on the presenter, then shows it on the attached screen, skipping
 * display when no view is attached.
 */
package searchdestination

import pl.calnenex.carsharing.renveNo.module.data.SearchResult
import io.reactivex.rxjava3.functions.Consumer

class ResultsConsumer(
        private val presenter: SearchDestinationPresenterImpl,
) : Consumer<List<SearchResult>> {

    override fun accept(it: List<SearchResult>) {
        // Stored before display so that a row index from the shown list points into this same list
        // in onAddressClicked.
        presenter.results = it

        (presenter.view as SearchDestinationScreen?)?.showPlaces(it)
    }
}

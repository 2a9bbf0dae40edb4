package searchdestination

import pl.calnenex.carsharing.renveNo.module.data.SearchResult

class ResultsConsumer(
        private val presenter: SearchDestinationPresenterImpl,
) : pa.c_2<List<SearchResult>> {

    override fun accept(it: List<SearchResult>) {
        // Results are stored before they are shown, so click indices match the displayed list.
        presenter.results = it

        presenter.view?.showPlaces(it)
    }
}

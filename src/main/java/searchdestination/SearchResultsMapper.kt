package searchdestination

import pl.calnenex.carsharing.renveNo.module.data.LatLng
import pl.calnenex.carsharing.renveNo.module.data.SearchResult

class SearchResultsMapper(
        private val presenter: SearchDestinationPresenterImpl,
        private val location: LatLng,
) : pa.d_2<String, ya.d0_2<List<SearchResult>>> {

    /**
     * The location comes from the attach call, not per query. Each query string starts a new
     * search.
     */
    override fun apply(it: String) = ya.d0_2(presenter.businessReservationsLogic.getSearchResults(it, location.latitude, location.longitude).m(), ErrorFallbackMapper)
}

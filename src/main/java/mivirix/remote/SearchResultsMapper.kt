package mivirix.remote

import pl.calnenex.carsharing.renveNo.module.data.api.response.SearchResponse

object SearchResultsMapper : pa.d_2<SearchResponse, Any> {
    /**
     * Passes the search results through as received, with no sorting or filtering.
     */
    override fun apply(t: SearchResponse): Any {
        return t.searchResults
    }
}

/*
 * Reduces a search response to its searchResults, which getSearchResults emits without a
 * main-thread hop.
 */
package mivirix.remote

import pl.calnenex.carsharing.renveNo.module.data.api.response.SearchResponse
import io.reactivex.rxjava3.functions.Function

object SearchResultsMapper : Function<SearchResponse, Any> {
    override fun apply(t: SearchResponse): Any {
        return t.searchResults
    }
}

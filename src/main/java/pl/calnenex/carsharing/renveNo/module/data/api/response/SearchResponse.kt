package pl.calnenex.carsharing.renveNo.module.data.api.response

import pl.calnenex.carsharing.renveNo.module.data.SearchResult

/**
 * Answer of the destination search; SearchResultsMapper passes searchResults on as received.
 */
data class SearchResponse(
    val searchResults: List<SearchResult>
)

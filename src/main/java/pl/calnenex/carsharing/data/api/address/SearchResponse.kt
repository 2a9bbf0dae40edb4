/*
 * Holds a list of address search results as one response object.
 */
package pl.calnenex.carsharing.data.api.address

data class SearchResponse(
    val searchResults: List<SearchResult>
)

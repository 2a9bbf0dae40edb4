/*
 * One search hit with a name, a secondary name and latitude/longitude.
 */
package pl.calnenex.carsharing.data.api.address

data class SearchResult(
    val name: String,
    val subName: String,
    val lat: Double,
    val lon: Double
)

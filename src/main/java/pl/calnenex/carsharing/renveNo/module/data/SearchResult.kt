/*
 * Holds a named result with a second name and a coordinate pair.
 */
package pl.calnenex.carsharing.renveNo.module.data

data class SearchResult(val name: String, val subName: String, val lat: Double, val lon: Double) {}

/*
 * Groups the hints, the info and the list of paths of one routing response.
 */
package pl.calnenex.carsharing.data.api.path

data class GraphHooperResponse(
    val hints: Hints,
    val info: Info,
    val paths: List<Path>
)

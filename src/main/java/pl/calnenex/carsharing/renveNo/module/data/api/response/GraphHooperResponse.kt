/*
 * Bundles Hints, Info and a Path list parsed from one response.
 */
package pl.calnenex.carsharing.renveNo.module.data.api.response

import pl.calnenex.carsharing.data.api.path.Path

data class GraphHooperResponse(
    val hints: Hints,
    val info: Info,
    val paths: List<Path>
)

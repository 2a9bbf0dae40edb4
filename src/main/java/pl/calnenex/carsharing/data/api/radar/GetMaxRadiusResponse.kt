/*
 * Carries a single integer maximum radius value.
 */
package pl.calnenex.carsharing.data.api.radar

class GetMaxRadiusResponse(
    val maxRadius: Int
)

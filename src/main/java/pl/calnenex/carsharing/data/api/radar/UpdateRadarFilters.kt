/*
 * Carries the list of Long car model ids for a filter update.
 */
package pl.calnenex.carsharing.data.api.radar

class UpdateRadarFilters(
    val carModelIds: List<Long>
)

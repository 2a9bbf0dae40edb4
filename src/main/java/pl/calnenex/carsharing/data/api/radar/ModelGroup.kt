/*
 * Wraps a list of CarModelPricingGroup entries in one object.
 */
package pl.calnenex.carsharing.data.api.radar

class ModelGroup(
    val carModelGroups: List<CarModelPricingGroup>
)

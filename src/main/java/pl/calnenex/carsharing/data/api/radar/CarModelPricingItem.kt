/*
 * Carries a subset of CarModelPricingGroup's fields; every field except id is nullable.
 */
package pl.calnenex.carsharing.data.api.radar

class CarModelPricingItem(
        val id: Int,
        val imageUrl: String? = null,
        val carModelsJoin: String? = null,
        val startPrice: String? = null,
        val perKmPrice: String? = null
)

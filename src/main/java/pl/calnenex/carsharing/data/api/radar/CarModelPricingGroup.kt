/*
 * Combines a car model group with pricing: start and per-km prices as strings, pricing packages
 * and a spot price list.
 */
package pl.calnenex.carsharing.data.api.radar

import pl.calnenex.carsharing.data.api.prices.PricingPackage
import pl.calnenex.carsharing.data.api.prices.SpotPricingPackage

/**
 * As a data class it gets value equality and copy; carGroupId is Long here.
 */
data class CarModelPricingGroup(
        val id: Int,
        val name: String? = null,
        val carGroupId: Long? = null,
        val imageUrl: String? = null,
        val carModels: List<CarModelSimple>? = null,
        val carModelsJoin: String? = null,
        val startPrice: String? = null,
        val perKmPrice: String? = null ,
        val packages: List<PricingPackage>? = null,
        val priceList: SpotPricingPackage? = null
)

/*
 * Plain class, not data, so equality is by reference; every field is nullable.
 */
package pl.calnenex.carsharing.data.common

import pl.calnenex.carsharing.data.api.prices.PricingPackage

class PricingItem(
    val id: Long?,
    val name: String?,
    val modelName: String?,
    val modelId: Long?,
    val packages: List<PricingPackage>?,
    val carIconUrl: String?,
)

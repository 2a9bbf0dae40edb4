package carinfo

import pl.calnenex.carsharing.data.api.car.PricePackageVersion

/**
 * The package chosen on the car info sheet together with the discount the vehicle carries.
 */
data class PricingCombination(
    val pricePackage: PricePackageVersion?,
    val discount: Double?
)

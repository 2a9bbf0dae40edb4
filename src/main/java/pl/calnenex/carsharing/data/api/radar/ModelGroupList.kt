/*
 * Bundles car model pricing groups with a separate list of PricePackageVersion entries.
 */
package pl.calnenex.carsharing.data.api.radar

import pl.calnenex.carsharing.data.api.car.PricePackageVersion

data class ModelGroupList(
    val carModelGroups: List<CarModelPricingGroup>,
    val lowestPriceListPackages: List<PricePackageVersion>
) {

    /**
     * Prints both lists through their own toString, in declaration order.
     */
    override fun toString(): String {
        return "ModelGroupList(carModelGroups=" + this.carModelGroups + ", lowestPriceListPackages=" + this.lowestPriceListPackages + ')'
    }
}

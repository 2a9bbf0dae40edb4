/*
 * Names a package price list and holds its list of versions.
 */
package pl.calnenex.carsharing.data.api.car

data class PackagePriceList(
    val id: Long,
    val name: String,
    val priceListPackageVersion: List<PricePackageVersion>,
)

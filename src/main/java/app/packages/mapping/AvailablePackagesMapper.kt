/*
 * Turns a packages response into available-package list items for an RxJava map step. Nullable
 * fields become display strings through the resource provider held in dependencies, and a null
 * package list yields an empty list.
 */
package app.packages.mapping

import app.format.NumberFormats
import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.data.api.packages.PackagesResponse
import pl.calnenex.carsharing.data.common.AvailablePackagesItem
import pl.express.traficar.R

class AvailablePackagesMapper(private val dependencies: PackagesDependencies) : Function<PackagesResponse, List<AvailablePackagesItem>> {

    override fun apply(response: PackagesResponse) = response.packages?.map {
        // A missing validity period counts as 0 days before it becomes a localized day-quantity
        // string.
        val validityPeriod = dependencies.resProvider.getDaysQuantityString(it.validityPeriod ?: 0)

        val validityLabel = dependencies.resProvider.getFormattedStringWithArg(R.string.packages_available_validity, validityPeriod)

        // The price uses the shared decimal format, and a null price becomes "0". The same value
        // is also computed again for the price field below.
        val priceValue = it.purchasePrice?.let { NumberFormats.decimalFormat.format(it) } ?: "0"
        val priceLabel = dependencies.resProvider.getFormattedStringWithArg(R.string.packages_available_price, priceValue)
        // The label joins the initial quantity and the unit type with one space.
        val parkingsLabel = "${it.initialQuantity} ${it.productIdentifierValueType}"

        AvailablePackagesItem(
            id = it.id,
            title = it.name ?: "",
            quantity = parkingsLabel,
            price = it.purchasePrice?.let { NumberFormats.decimalFormat.format(it) } ?: "0",
            priceText = priceLabel,
            validityTime = validityLabel,
            isBought = it.isPurchased ?: false,
            descriptionText = it.description ?: "",
            regulationUrl = it.regulationUrl ?: ""
        )
    } ?: emptyList()
}

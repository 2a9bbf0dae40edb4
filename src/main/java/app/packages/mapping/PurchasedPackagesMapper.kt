/*
 * Turns a packages response into purchased-package list items, converting nullable fields to
 * display strings. A null purchased list yields an empty list.
 */
package app.packages.mapping

import app.format.NumberFormats
import io.reactivex.rxjava3.functions.Function
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt
import pl.calnenex.carsharing.data.api.packages.PackagesResponse
import pl.calnenex.carsharing.data.common.PurchasedPackagesItem
import pl.express.traficar.R

class PurchasedPackagesMapper(private val dependencies: PackagesDependencies) : Function<PackagesResponse, List<PurchasedPackagesItem>> {

    override fun apply(response: PackagesResponse): List<PurchasedPackagesItem> = response.purchasedPackages?.map {
        // The price is formatted with the shared decimal format, with "0" when it is null, and
        // inserted into the price string resource.
        val statusLabel = dependencies.resProvider.getFormattedStringWithArg(R.string.packages_available_price, it.price?.let { price -> NumberFormats.decimalFormat.format(price) }
            ?: "0")
        PurchasedPackagesItem(
            id = it.productPackageId,
            userProductPackageId = it.userHasProductPackageId,
            title = it.name ?: "",
            isSelected = it.preffered ?: false,
            initialAmount = it.stringInitialValue ?: "",
            amount = it.value?.roundToInt()?.toString() ?: "",
            startDate = it.validFrom?.let { it1 -> it1.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) } ?: "",
            endDate = it.expirationDate?.let { it.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) } ?: "",
            price = statusLabel,
        )
    } ?: emptyList()
}

/*
 * Holds one purchased package row, with its amounts, dates and price kept as strings rather than
 * numbers.
 */
package pl.calnenex.carsharing.data.common

data class PurchasedPackagesItem(
    val id: Int,
    val userProductPackageId: Int,
    val title: String,
    val isSelected: Boolean,
    val initialAmount: String,
    val amount: String,
    val startDate: String,
    val endDate: String,
    val price: String
)

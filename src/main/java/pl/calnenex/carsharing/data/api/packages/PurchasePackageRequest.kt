/*
 * Wraps the id of the one package to purchase.
 */
package pl.calnenex.carsharing.data.api.packages

class PurchasePackageRequest(
    val productPackageId: Int
)

/*
 * Pairs the packages the user has bought with those on offer. Either list may be null.
 */
package pl.calnenex.carsharing.data.api.packages

class PackagesResponse(
    val purchasedPackages: List<PurchasedPackage>?,
    val packages: List<Package>?
)

/*
 * Package list entries that are also ScreenAction events: a package type, a price package version,
 * or the data-free placeholder and loading singletons.
 */
package app.zendavex

import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.reservation.PackageType

sealed class PackageListItem : ListEvent.ScreenAction() {

    class PackageTypeItem(val packageType: PackageType) : PackageListItem()

    class PricePackageItem(val carPricingItem: PricePackageVersion) : PackageListItem()

    object PlaceholderItem : PackageListItem()

    object LoadingItem : PackageListItem()
}

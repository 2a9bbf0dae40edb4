package app.carinfo.listeners

import app.zendavex.ListEvent
import app.zendavex.PackageListItem
import pl.calnenex.carsharing.ui.main.fragment.map.carInfo.CarInfoFragment

/**
 * Click on a row of the car info package list: the package becomes the selected one.
 */
class CarPricingHandler(private val fragment: CarInfoFragment) : (ListEvent, Int) -> Unit {
    override fun invoke(event: ListEvent, position: Int) {
        if (event is PackageListItem.PricePackageItem) {
            (fragment.presenter as CarInfoPresenter).selectPackage(event.carPricingItem)
        }
    }
}

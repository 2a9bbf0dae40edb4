/*
 * Handles a tap in the package list: a price package becomes the presenter's package type and the
 * trip draft's price package, and its tab is selected.
 */
package app.ui.views

import android.os.Build
import android.view.HapticFeedbackConstants
import app.zendavex.ListEvent
import app.zendavex.PackageListItem

class PackageSelectedAction(
    private val fragment: TripDestinationFragment
) : (ListEvent, Int) -> Unit {
    override fun invoke(listEvent: ListEvent, index: Int) {
        // Hard cast: any event that is not a PackageListItem throws ClassCastException.
        val item = listEvent as PackageListItem
        (fragment.presenter as BusinessTripPresenter).apply {
            if (item is PackageListItem.PricePackageItem) {
                this.packageType = item.carPricingItem.type
                this.businessTripLogic.setPricePackage(item.carPricingItem)
                this.view?.setSelectedTab(index)
            }
            // CONFIRM needs API 30 (R); older devices get KEYBOARD_TAP.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                fragment.view?.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
            } else {
                fragment.view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            }
            // Runs for any item type; the package only affects submit state when durationType is
            // 1.
            this.updateSubmitState()
        }
    }
}

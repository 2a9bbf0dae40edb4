package pricing

import android.os.Build
import android.view.HapticFeedbackConstants
import app.zendavex.ListEvent
import app.zendavex.PackageListItem
import tn.AutomaticReservationFragment

/**
 * Click on a row of the automatic reservation package list. Kind 2 expects an
 * AutomaticReservationFragment: a package row selects its type and row, a type row shows that
 * type's options. Other kinds do nothing.
 */
class ItemSelectedListener(private val fragment: Any, private val kind: Int) : (ListEvent, Int) -> Unit {
    override fun invoke(event: ListEvent, index: Int) {
        if (kind != 2) return
        val screen = fragment as AutomaticReservationFragment
        val presenter = screen.mPresenter
        when (event) {
            is PackageListItem.PricePackageItem -> {
                presenter.packageType = event.carPricingItem.type
                presenter.view?.setSelectedIndex(index)
            }
            is PackageListItem.PackageTypeItem ->
                presenter.radarLogic.showPackageOptions(event.packageType, presenter.pricingGroups)
            else -> Unit
        }
        // CONFIRM exists only from API 30 (R), so older devices get KEYBOARD_TAP.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            screen.view?.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
        } else {
            screen.view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }
    }
}

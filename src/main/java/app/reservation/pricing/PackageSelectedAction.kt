/*
 * Applies a package pick: copies the picked package's pricing fields into the reservation summary,
 * enables confirmation, marks the list position selected and gives haptic feedback.
 */
package app.reservation.pricing

import android.os.Build
import android.view.HapticFeedbackConstants
import app.zendavex.ListEvent
import app.zendavex.PackageListItem

/**
 * click listener invocation
 * called after selecting package
 */
class PackageSelectedAction(private val fragment: ReservationPricingFragment) :
    (ListEvent, Int) -> Unit {

    override fun invoke(type: ListEvent, intValue: Int) {
        // Throws ClassCastException for any event that is not a PricePackageItem.
        val item = type as PackageListItem.PricePackageItem
        fragment.mPresenter.apply {
            scheduleReservationLogic.apply {
                // Each line fetches the summary again and does nothing while it is null.
                getReservationSummary()?.deliveryPrice = item.carPricingItem.vehicleRelocationFee
                getReservationSummary()?.packageType = item.carPricingItem.type
                getReservationSummary()?.packageName = item.carPricingItem.displayName
                getReservationSummary()?.displayName = item.carPricingItem.displayName
            }
            view?.enableConfirmButton()
            view?.setSelectedPosition(intValue)
        }
        // CONFIRM exists only from API 30 (R), so older versions use KEYBOARD_TAP.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            fragment.view?.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
        } else {
            fragment.view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }
    }
}

/*
 * Routes a two-argument list callback to one of three screens, chosen by the constructor's mode,
 * and the receiver's expected type changes with that mode. Mode 1 wraps the receiver list and the
 * second argument in i_2 and hands them to l0_2.J. Mode 2 reads an item and an index, updates the
 * AutomaticReservationFragment's presenter and then plays a haptic tick. Other modes look up a
 * reservation in the HistoryFragment's presenter and ask its view to navigate. The casts are
 * unchecked against the mode, so a receiver or argument of the wrong type throws
 * ClassCastException.
 */
package pricing

import android.os.Build
import android.view.HapticFeedbackConstants
import app.zendavex.ListEvent
import app.zendavex.PackageListItem
import app.navigation.ReservationEvent
import app.ui.history.HistoryFragment
import app.ui.history.HistoryPresenter
import app.ui.history.HistoryView
import tn.AutomaticReservationFragment
import tn.AutomaticReservationPresenter
import g7.i_2
import pl.calnenex.carsharing.data.main.HistoryItem
import u8.l0_2

// Mode 1 forwards the index with the list, mode 2 selects a pricing item, any other mode opens a history reservation.
internal class PricingCallback(
    private val receiver: Any?,
    private val mode: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * The first argument is read only in mode 2, and the second serves as a type or an index
     * depending on the mode.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            1 -> {
                val featured = receiver as List<*>
                // The nullable cast lets a null second argument through here, while the other
                // branches throw on null at their Number cast.
                val packageType = p2 as Int?
                l0_2.J(i_2(featured, packageType))
            }

            2 -> {
                val item = p1 as ListEvent
                // Any Number is accepted and truncated, so 3L or 3.7 both give index 3.
                val index = (p2 as Number).toInt()
                val fragment = receiver as AutomaticReservationFragment
                val newParams = item as PackageListItem

                val presenter = fragment.mPresenter as AutomaticReservationPresenter

                // An item of any other subtype changes nothing in the presenter, but the haptic
                // feedback below still runs.
                when (newParams) {
                    is PackageListItem.PricePackageItem -> {
                        // The package type is stored even when getView() returns null and the
                        // index cannot be shown.
                        presenter.packageType = newParams.pricePackage.type
                        presenter.getView()?.setSelectedIndex(index)
                    }

                    is PackageListItem.PackageTypeItem -> {
                        val type = newParams.packageType
                        val groups = presenter.getPricingGroups()
                        presenter.radarLogic.updatePricingGroups(type, groups)
                    }
                }

                // HapticFeedbackConstants.CONFIRM exists only from API 30, so older devices fall
                // back to KEYBOARD_TAP.
                if (Build.VERSION.SDK_INT >= 30) {
                    fragment.getView()?.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                } else {
                    fragment.getView()?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                }
            }

            else -> {
                val index = (p2 as Number).toInt()
                val view = receiver as HistoryFragment
                val presenter = view.mPresenter as HistoryPresenter
                // List.get throws for an out-of-range index, while a null history or an entry that
                // is not HistoryItem.Item just ends the call.
                val historyItem = presenter.getHistory()?.reservations?.get(index) as? HistoryItem.Item
                    ?: return
                val historyView = presenter.getView() as HistoryView? ?: return
                historyView.navigate(ReservationEvent.ReservationLoaded(historyItem.reservation))
            }
        }
    }
}

/*
 * Handles a view click according to kind: 0 sends ProNavigation.Back through a
 * HistorySummaryFragment's presenter view, and any other kind passes the clicked view to a
 * BusinessTripClickHandler target.
 */
package pro.summary

import android.view.View
import app.businesstrip3.BusinessTripClickHandler
import pl.calnenex.carsharing.ui.pro.ProNavigation

class ClickHandler(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // HistorySummaryFragment: backButton
                (target as HistorySummaryFragment).presenter.view?.navigate(
                    ProNavigation.Back
                )
            }
            else -> {
                // This cast throws ClassCastException if the target is not that type.
                val fragment = target as BusinessTripClickHandler
                (fragment).invoke(view)
            }
        }
    }
}

/*
 * With kind 0, opens SettingsActivity from the trip fragment with both extras set true. With any
 * other kind, moves a ToggleView from position 1 back to 0.
 */
package app.ui.views

import android.content.Intent
import android.view.View
import pl.calnenex.carsharing.ui.settings.SettingsActivity
import pl.calnenex.carsharing.util.views.ToggleView

class SettingsToggleClickListener(
    private val owner: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = owner as TripDestinationFragment
                val intent = Intent(fragment.context, SettingsActivity::class.java).apply {
                    putExtra("OPEN_SWITCH_ACCOUNTS", true)
                    putExtra("IS_BUSINESS_TRIP_FLOW", true)
                }
                fragment.startActivity(intent)
            }
            else -> {
                val toggleView = owner as ToggleView
                // Acts only when selected is 1, so a repeat click does not animate or notify
                // again. selected is updated before onCheck runs.
                if (toggleView.selected == 1) {
                    toggleView.animateThumb(true)
                    toggleView.animateTextColors(true)
                    toggleView.selected = 0
                    toggleView.listener?.onCheck(0)
                }
            }
        }
    }
}

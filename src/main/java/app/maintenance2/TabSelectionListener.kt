/*
 * Recolours a tab's custom button as the selection changes: black when selected, grey when
 * unselected, and nothing on reselection. The safe cast skips tabs whose custom view is missing or
 * is not a MaterialButton.
 */
package app.maintenance2

import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import pl.express.traficar.R

class TabSelectionListener(private val fragment: MaintenanceFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        with(tab?.customView as? MaterialButton) {
            this?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorGrey))
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        with(tab?.customView as? MaterialButton) {
            this?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorBlack))
        }
    }
}

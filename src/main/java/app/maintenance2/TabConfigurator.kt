/*
 * Gives each pager tab a custom button inflated from a layout, labels it by position, and sends
 * its clicks to an ActionClickListener built for that tab. Position 0 also gets an icon and starts
 * in black, the colour TabSelectionListener uses for a selected tab.
 */
package app.maintenance2

import androidx.core.content.ContextCompat
import searchdestination.ActionClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import pl.express.traficar.R

class TabConfigurator(private val fragment: MaintenanceFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The null parent leaves layout params unset until the tab adopts the view. The cast
        // throws if the layout root is not a MaterialButton.
        val view = fragment.layoutInflater.inflate(R.layout.tab_second_reservation_view, null) as MaterialButton
        tab.customView = view
        when (position) {
            0 -> {
                view.text = fragment.getString(R.string.active_ride)
                view.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorBlack))
                view.setIconResource(R.drawable.ic_active_ride)
            }

            1 -> view.text = fragment.getString(R.string.second_reservation)
        }
        view.setOnClickListener(ActionClickListener(tab, 2))
    }
}

/*
 * Gives each tab a custom TextView inflated from tab_view and labels it by position: position 0
 * shows current spot reservations in bold, and position 1 shows history.
 */
package ui.vehiclespot

import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import pl.express.traficar.R

class TabConfigurator(private val fragment: VehicleSpotFragment) : TabLayoutMediator.TabConfigurationStrategy {

  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    VehicleSpotFragment.Companion
    val textView = LayoutInflater.from(fragment.activity).inflate(R.layout.tab_view, null) as TextView
    tab.setCustomView(textView)
    // Other positions keep the unlabelled inflated view, and the pager adapter reports only two
    // items.
    when (position) {
      0 ->
        textView.apply {
          setText(fragment.getString(R.string.current_spot_reservation))
          setTypeface(null, Typeface.BOLD)
        }
      1 -> textView.setText(fragment.getString(R.string.history_spot_reservation))
    }
  }
}

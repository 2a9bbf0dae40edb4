/*
 * Supplies each tab's view. It inflates tab_view as a TextView and labels position 0 with the work
 * trip type in bold and position 1 with the private one.
 */
package ui.calendar

import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import pl.express.traficar.R

class TabConfigurator(val f: CalendarTabFragment) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {

        val text = LayoutInflater.from(f.activity).inflate(R.layout.tab_view, null)

        // The root of tab_view must be a TextView, or this cast throws.
        tab.setCustomView(text as TextView)


        if (position == 0) {
            text.setText(f.getString(R.string.button_trip_type_work))
            text.setTypeface(
                null,
                Typeface.BOLD
            )
        } else {
            // Positions past 1 keep whatever text tab_view supplies.
            if (position == 1) {
                text.setText(f.getString(R.string.button_trip_type_private))
            }
        }
    }

}

/*
 * Builds each promotion tab's label when TabLayoutMediator attaches. A tab_view TextView is
 * inflated as the tab's custom view and given a title by position. Only position 0 starts bold,
 * and positions past 1 keep an untitled custom view.
 */
package promotion2

import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import pl.express.traficar.R

class PromotionTabConfigurator(private val fragment: PromotionFragment) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val inflater = LayoutInflater.from(fragment.activity)
        // It is inflated without a parent, so the layout root's layout parameters are not applied
        // here.
        val tabTextView = inflater.inflate(R.layout.tab_view, null) as TextView
        tab.customView = tabTextView
        val tabTitle = when (position) {
            0 -> {
                tabTextView.setTypeface(null, Typeface.BOLD)
                fragment.getString(R.string.promotion_offers)
            }

            1 -> fragment.getString(R.string.promotion_discounts)
            else -> return
        }
        tabTextView.text = tabTitle
    }
}

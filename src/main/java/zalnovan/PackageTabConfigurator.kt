/*
 * Builds a custom text tab for each pager position. Position 0 is labeled and bolded as available,
 * and position 1 is labeled as purchased.
 */
package zalnovan

import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import pl.express.traficar.R

class PackageTabConfigurator(private val fragment: PackagePagerFragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Inflated with no parent, so the cast requires tab_view's root to be a TextView.
        val view = LayoutInflater.from(fragment.activity).inflate(R.layout.tab_view, null) as TextView
        tab.customView = view
        // Any other position keeps the inflated view without text.
        when (position) {
            0 -> {
                view.text = fragment.getString(R.string.packages_available_title)
                view.setTypeface(null, Typeface.BOLD)
            }
            1 -> view.text = fragment.getString(R.string.packages_purchased_title)
        }
    }
}

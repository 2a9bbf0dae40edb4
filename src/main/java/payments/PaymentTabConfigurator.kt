/*
 * Labels the payment pager's tabs. TabLayoutMediator calls onConfigureTab for each position, which
 * inflates a TextView from tab_view and installs it as the tab's custom view. Position 0 gets the
 * bold payment title and position 1 the invoice-data title. Any other position keeps an empty
 * label.
 */
package payments

import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import pl.express.traficar.R

class PaymentTabConfigurator(private val fragment: PaymentPagerFragment) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val customTab = this
        val inflater = LayoutInflater.from(customTab.fragment.activity)
        // Inflating with no parent returns the bare TextView, which the tab then adopts as its
        // custom view.
        val tabCustomView = inflater.inflate(R.layout.tab_view, null) as TextView
        tab.customView = tabCustomView
        when (position) {
            0 -> {
                tabCustomView.text = customTab.fragment.getString(R.string.payment_title)
                // Only the first tab is bolded here, matching the page the pager opens on.
                tabCustomView.setTypeface(null, Typeface.BOLD)
            }
            1 -> {
                tabCustomView.text = customTab.fragment.getString(R.string.payment_invoice_data)
            }
        }
    }

}

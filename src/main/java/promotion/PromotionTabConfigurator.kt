/*
 * Serves two owners. As a tab strategy, it gives each PromotionFragment tab a custom TextView
 * title. As an input listener, it writes typed text into a FillDataFragment presenter's street
 * number. Each callback casts the owner, so only the matching fragment may use each role.
 */
package promotion

import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView
import app.address.FillDataFragment
import app.maintenance.BaseScreenFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import pl.calnenex.carsharing.util.views.InputView
import pl.express.traficar.R

class PromotionTabConfigurator(val owner: BaseScreenFragment) :
    TabLayoutMediator.TabConfigurationStrategy,
    InputView.InputListener {
    override fun onInputChanged(input: String) {
        owner as FillDataFragment
        owner.mPresenter.userAddress.streetNo = input
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        owner as PromotionFragment
        // The view is inflated with no parent, and the tab then takes it as its custom view.
        val customView = LayoutInflater.from(owner.activity).inflate(R.layout.tab_view, null) as TextView
        tab.customView = customView
        // Only the first tab is made bold here; positions past 1 keep the layout's own text.
        when (position) {
            0 -> {
                customView.text = owner.getString(R.string.promotion_choose_discounts)
                customView.setTypeface(null, Typeface.BOLD)
            }
            1 -> {
                customView.text = owner.getString(R.string.packages_choose_package)
            }
        }
    }
}

package refueling.tutorial

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Builds no tab content; the tabs only mark the current page.
 */
class TabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    // Tabs only indicate the current page, so nothing is set on them
    override fun onConfigureTab(tab: TabLayout.Tab, pos: Int) {
    }
}

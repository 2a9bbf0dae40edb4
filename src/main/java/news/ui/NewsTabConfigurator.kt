/*
 * Tab strategy that sets nothing on any tab, leaving each tab as the mediator created it.
 */
package news.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class NewsTabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // noop
    }
}

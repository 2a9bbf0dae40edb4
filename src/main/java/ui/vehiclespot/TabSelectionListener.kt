/*
 * Sends an analytics event whenever a tab is selected: history for position 1, current for any
 * other position.
 */
package ui.vehiclespot

import com.google.android.material.tabs.TabLayout

class TabSelectionListener(private val fragment: VehicleSpotFragment) : TabLayout.OnTabSelectedListener {

  override fun onTabSelected(tab: TabLayout.Tab?) {
    // A null tab counts as position 0, so it is tracked as current.
    val position = tab?.position ?: 0
    val analyticsManager = fragment.mPresenter.analyticsManager
    if (position == 1) {
      analyticsManager.trackHistorySpotReservations()
    } else {
      analyticsManager.trackCurrentSpotReservations()
    }
  }

  override fun onTabUnselected(tab: TabLayout.Tab?) {}

  override fun onTabReselected(tab: TabLayout.Tab?) {}
}

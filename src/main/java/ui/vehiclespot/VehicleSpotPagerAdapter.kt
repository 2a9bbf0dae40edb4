/*
 * Supplies the pager with two pages, each a new VehicleReservationListFragment that receives its
 * page index through a POSITION argument.
 */
package ui.vehiclespot

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import rallerix.VehicleReservationListFragment

class VehicleSpotPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

  override fun createFragment(position: Int): Fragment {
    VehicleReservationListFragment.Companion
    val fragment = VehicleReservationListFragment()
    // Page 0 gets POSITION 0 and page 1 gets POSITION 1, which the tab configurator labels current
    // and history.
    val pairArray = arrayOf<Pair<String, Any?>>(Pair("POSITION", position))
    val bundleOf = bundleOf(*pairArray)
    fragment.setArguments(bundleOf)
    return fragment
  }

  override fun getItemCount() = 2
}

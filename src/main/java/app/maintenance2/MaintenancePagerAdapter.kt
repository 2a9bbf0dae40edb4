/*
 * Supplies the maintenance pager's two pages: position 0 is the car maintenance screen and
 * position 1 the second reservation screen. FragmentStateAdapter creates each page on demand,
 * using the fragment manager and lifecycle passed in.
 */
package app.maintenance2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.reservation.SecondReservationFragment
import maintenance.CarMaintenanceFragment

class MaintenancePagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> CarMaintenanceFragment()
            1 -> SecondReservationFragment()
            else -> CarMaintenanceFragment()
        }
    }
}

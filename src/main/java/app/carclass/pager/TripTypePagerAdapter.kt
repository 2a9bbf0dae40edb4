/*
 * Supplies a two-page ViewPager2 with calendar screens that differ only in the BUSINESS_TRIP_TYPE
 * argument.
 */
package app.carclass.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.core.os.bundleOf
import app.calendar2.CalendarFragment

class TripTypePagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fm, lifecycle) {

    override fun createFragment(
        position: Int,
    ): Fragment {

        // Page 0 is the business-trip calendar; any other position gets BUSINESS_TRIP_TYPE set to
        // false.
        if (position == 0) {
            return CalendarFragment().apply {
                arguments = bundleOf(
                    "BUSINESS_TRIP_TYPE" to true,
                )
            }
        } else {
            return CalendarFragment().apply {
                arguments = bundleOf(
                    "BUSINESS_TRIP_TYPE" to false,
                )
            }
        }
    }

    /**
     * Fixed at two, so createFragment receives only positions 0 and 1.
     */
    override fun getItemCount(): Int = 2
}

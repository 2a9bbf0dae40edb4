/*
 * Supplies a two-page ViewPager2 adapter: page 0 is a DiscountFragment for VehicleType.CAR and
 * page 1 is a PurchasedPackagesFragment.
 */
package jalrodor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.discounts.DiscountFragment
import app.ui.purchasedpackages.PurchasedPackagesFragment
import pl.calnenex.carsharing.data.api.car.VehicleType

class VehiclePagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(manager, lifecycle) {

    override fun getItemCount(): Int = 2

    /**
     * Positions outside 0..1 fall back to a DiscountFragment with no vehicle type; getItemCount
     * keeps the pager from asking for them.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> DiscountFragment.newInstance(VehicleType.CAR)
        1 -> PurchasedPackagesFragment()
        else -> DiscountFragment.newInstance(null)
    }
}

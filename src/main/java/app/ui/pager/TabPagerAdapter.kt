/*
 * Supplies a two-page pager, with a new PackagesFragment at position 0 and a new
 * PurchasedPackagesFragment at position 1.
 */
package app.ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.packages.ui.PackagesFragment
import app.ui.purchasedpackages.PurchasedPackagesFragment

class TabPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle): FragmentStateAdapter(manager, lifecycle) {

    override fun getItemCount(): Int {
        // Must match the positions handled in createFragment.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 or 1 also gets a PurchasedPackagesFragment, and each call
        // builds a new instance.
        return when (position) {
            0       -> PackagesFragment()
            1       -> PurchasedPackagesFragment()
            else    -> PurchasedPackagesFragment()
        }
    }
}

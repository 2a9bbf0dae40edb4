/*
 * Supplies the fragments for the two packages tabs, an offer page and a discount page, to a
 * ViewPager2.
 */
package tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.discounts.DiscountFragment
import androidx.core.os.bundleOf
import offers.OfferFragment

class PackagesTabsAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(manager, lifecycle) {

    override fun getItemCount(): Int {
        // Fixed at two tabs, so only positions 0 and 1 are requested by the pager.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                OfferFragment().apply {
                    // Each offer page gets a new arguments bundle with the offer flag set to
                    // false.
                    arguments = bundleOf(
                        "OFFER_FOR_UKRAINE" to false
                    )
                }
            }

            // The discount page is created with a null argument.
            1 -> DiscountFragment.Factory.newInstance(null)

            else -> {
                // Any other position gets the same offer page as position 0.
                OfferFragment().apply {
                    arguments = bundleOf(
                        "OFFER_FOR_UKRAINE" to false
                    )
                }
            }

        }
    }
}

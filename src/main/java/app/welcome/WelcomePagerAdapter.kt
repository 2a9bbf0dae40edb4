/*
 * Supplies the two pages of a ViewPager2. A payment page comes first, with fixed arguments for a
 * created business account and no second page, and an invoice page comes second.
 */
package app.welcome

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.core.os.bundleOf
import app.cards.PaymentFragment
import app.invoice2.InvoiceFragment

class WelcomePagerAdapter(fm: FragmentManager, lf: Lifecycle) : FragmentStateAdapter(fm, lf) {
    override fun getItemCount(): Int {
        return 2
    }

    /**
     * ViewPager2 asks only for positions below getItemCount, 0 and 1 here; the else branch returns
     * a PaymentFragment without the arguments that position 0 gets.
     */
    override fun createFragment(position: Int): Fragment {
        return when(position){
            0 -> PaymentFragment().apply {
                arguments = bundleOf(
                    "IS_BUSINESS_ACCOUNT_CREATED" to true,
                    "IS_SECOND_PAGE_AVAILABLE" to false
                )
            }
            1-> InvoiceFragment()
            else -> PaymentFragment()
        }
    }
}

/*
 * Shows the payment section as a tabbed pager. The pages come from WelcomePagerAdapter and the tab
 * labels from PaymentTabConfigurator. initViews binds the presenter, builds the pager, links the
 * tabs and sets the toolbar title. releasePresenter and cleanup pass teardown on to the presenter.
 */
package payments

import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import app.welcome.WelcomePagerAdapter
import app.carsharing.support.setBoldSelectedTabs
import app.maintenance.BaseNavigationActivity
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import app.ui.binding.FragmentPaymentPagerBinding
import dagger.hilt.android.AndroidEntryPoint
import pl.express.traficar.R

@AndroidEntryPoint
class PaymentPagerFragment : BasePaymentFragment(), NavigationRouter {

    @Inject
    lateinit var mPresenter: PaymentPresenter

    override val layoutId: Int = R.layout.fragment_payment_pager

    private val binding: FragmentPaymentPagerBinding by viewBinding(FragmentPaymentPagerBinding::bind)

    override fun releasePresenter() {
        mPresenter.release()
    }

    override fun initViews() {
        mPresenter.router = this
        mPresenter.view = this
        with(binding) {
            // The adapter is tied to the view lifecycle, so child pages follow the fragment's view
            // rather than the fragment itself.
            paymentsVp.adapter =
                WelcomePagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            // Pages change through tab taps, which the mediator forwards to the pager.
            paymentsVp.isUserInputEnabled = false // Disable swipe gestures
            // The adapter must be set before attach, because TabLayoutMediator throws if the
            // ViewPager2 has no adapter.
            TabLayoutMediator(
                paymentsTL,
                paymentsVp,
                PaymentTabConfigurator(this@PaymentPagerFragment)
            ).attach()
            paymentsTL.setBoldSelectedTabs()
        }
        (activity as BaseNavigationActivity).setToolbarTitle(getString(R.string.payment_title))

    }

    /**
     * Disposes the presenter's subscriptions, while releasePresenter handles releasing the
     * presenter itself.
     */
    override fun cleanup() {
        mPresenter.disposeAll()
    }

    companion object

}

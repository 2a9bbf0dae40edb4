/*
 * Hosts the promotion screen, a tabbed pager whose tab labels come from PromotionTabConfigurator.
 * attachPresenter links the presenter to this fragment as both router and view, then builds the
 * content. Building reads the view binding, so the fragment's view must already exist at that
 * point.
 */
package promotion2

import pl.calnenex.carsharing.ui.base.BaseFragment
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import app.maintenance.BaseNavigationActivity
import pl.express.traficar.R
import app.carsharing.support.setBoldSelectedTabs
import pl.calnenex.carsharing.databinding.FragmentPromotionPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import tabs.PackagesTabsAdapter
import javax.inject.Inject

class PromotionFragment : BaseFragment(), PromotionView, NavigationRouter {
    override val layoutId = R.layout.fragment_promotion_pager

    @Inject
    lateinit var mPresenter: PromotionPresenter

    val binding by viewBinding(FragmentPromotionPagerBinding::bind)

    override fun startPresenter() {
        mPresenter.release()
    }

    override fun attachPresenter() {
        mPresenter.router = this
        mPresenter.view = this
        setupContent()
    }

    override fun initViews() {}

    override fun setupContent() {
        with(binding) {
            pager.adapter = PackagesTabsAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            // Swiping is turned off, so pages change only through the tabs.
            pager.isUserInputEnabled = false
            // This must run after the adapter is set, because TabLayoutMediator throws if the
            // pager has no adapter.
            TabLayoutMediator(promotionTL, pager, PromotionTabConfigurator(this@PromotionFragment)).attach()
            promotionTL.setBoldSelectedTabs()
            (activity as BaseNavigationActivity).setToolbarTitle(getString(R.string.promotion_title))
             // A missing bundle or key compares as false and leaves the first tab selected. The
             // selection runs after attach so that the tab exists.
             if (arguments?.getBoolean("showOffers") == true) {
                 binding.promotionTL.getTabAt(1)?.select()
             }
        }
    }

    companion object
}

/*
 * Hosts a two-tab pager for discounts and packages. attachPresenter makes this fragment the
 * presenter's router and view, then builds the pages. setupPages links the tabs to a
 * swipe-disabled pager through PromotionTabConfigurator and sets the toolbar title.
 */
package promotion

import app.carsharing.support.setBoldSelectedTabs
import app.maintenance.NavigationRouter
import app.maintenance.viewBindingNullable
import jalrodor.VehiclePagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.FragmentPromotionPagerBinding
import app.maintenance.BaseNavigationActivity
import pl.express.traficar.R

@AndroidEntryPoint
class PromotionFragment : BasePromotionFragment(), PromotionView, NavigationRouter {
    @Inject
    lateinit var mPresenter: PromotionPresenter

    override val layoutId: Int = R.layout.fragment_promotion_pager

    private val binding by viewBindingNullable(FragmentPromotionPagerBinding::bind)

    override fun setupPages() {
        binding.pager.adapter = VehiclePagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // With swiping off, pages change only through the tabs.
        binding.pager.isUserInputEnabled = false
        TabLayoutMediator(binding.promotionTL, binding.pager, PromotionTabConfigurator(this)).attach()
        binding.promotionTL.setBoldSelectedTabs()
        (activity as BaseNavigationActivity).setToolbarTitle(getString(R.string.discounts_packages_title))
    }

    override fun initPresenter() {
        mPresenter.release()
    }

    override fun attachPresenter() {
        mPresenter.router = this
        mPresenter.view = this
        setupPages()
    }

    override fun initListeners() {}

    companion object {}
}

/*
 * Shows a two-tab pager of packages and sets the activity toolbar title. attachPresenter makes
 * this fragment both the presenter's router and view. It then calls setupTabs through that view,
 * which builds the pager adapter and links the tab layout to the pager through
 * PackageTabConfigurator. Swiping between pages is turned off.
 */
package zalnovan

import pl.calnenex.carsharing.ui.base.BaseFragment
import app.carsharing.support.setBoldSelectedTabs
import app.maintenance.BaseActivity
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import app.ui.binding.FragmentZalnoVanBinding
import app.ui.pager.TabPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import pl.express.traficar.R

class PackagePagerFragment : BaseFragment(), PackagePagerView, NavigationRouter {

    @Inject
    lateinit var mPresenter: PackagePresenter

    override val layoutId = R.layout.fragment_package_pager

    val binding: FragmentZalnoVanBinding by viewBinding(FragmentZalnoVanBinding::bind)

    override fun attachPresenter() {
        mPresenter.apply {
            router = this@PackagePagerFragment
            view = this@PackagePagerFragment
            // setupTabs reads the binding, so attachPresenter must run after the fragment's view
            // is created.
            view?.setupTabs()
        }
    }

    override fun loadPackages() {
        mPresenter.release()
    }

    override fun setupTabs() {
        binding.packageVp.adapter = TabPagerAdapter(
            childFragmentManager, viewLifecycleOwner.lifecycle
        )
        // Blocks swipe gestures, so pages change only through tab selection.
        binding.packageVp.isUserInputEnabled = false
        // The mediator calls the configurator once per adapter position to build each tab.
        TabLayoutMediator(binding.packageTL, binding.packageVp, PackageTabConfigurator(this))
            .attach()
        binding.packageTL.setBoldSelectedTabs()
        (activity as BaseActivity).setToolbarTitle(getString(R.string.packages_title))
    }

    override fun releaseResources() {
        mPresenter.release()
    }

    companion object
}

/*
 * Shows current and history spot reservations as two tabs over a ViewPager2. initViews binds this
 * fragment to the injected presenter as view and router, has the view set up its tabs, tracks the
 * tab shown first and then listens for later selections. setupTabs attaches the pager adapter,
 * links the tabs to the pages and sets the toolbar title.
 */
package ui.vehiclespot

import app.carsharing.support.setBoldSelectedTabs
import app.maintenance.BaseNavigationActivity
import app.maintenance.NavigationRouter
import app.maintenance.ViewBindingDelegates
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import pl.express.traficar.R

class VehicleSpotFragment : BaseVehicleSpotFragment(), VehicleSpotView, NavigationRouter {
  override val layoutRes: Int = R.layout.fragment_vehicle_spot

  private val bindingDelegate = ViewBindingDelegates.viewBinding(this, FragmentVehicleSpotBinder)
  private val binding by bindingDelegate

  @Inject lateinit var mPresenter: VehicleSpotPresenter

  override fun initData() {}

  override fun initViews() {
    mPresenter.apply {
      bindView(this@VehicleSpotFragment)
      setRouter(this@VehicleSpotFragment)
      // Tab setup goes through the presenter's view and is skipped if that view is null.
      view?.setupTabs()
    }
    val analyticsManager = mPresenter.analyticsManager
    // Tracks the starting tab here because the listener added below only sees later selections.
    if (binding.historyCurrentTL.selectedTabPosition == 1) {
      analyticsManager.trackHistorySpotReservations()
    } else {
      analyticsManager.trackCurrentSpotReservations()
    }
    binding.historyCurrentTL.addOnTabSelectedListener(TabSelectionListener(this))
  }

  override fun initListeners() {}

  override fun setupTabs() {
    binding.historyCurrentPager.apply {
      adapter = VehicleSpotPagerAdapter(getChildFragmentManager(), getViewLifecycleOwner().lifecycle)
    }
    // The adapter must already be set, since TabLayoutMediator.attach needs it to create the tabs.
    TabLayoutMediator(binding.historyCurrentTL, binding.historyCurrentPager, TabConfigurator(this))
        .attach()
        .apply { binding.historyCurrentTL.setBoldSelectedTabs() }

    (getActivity() as BaseNavigationActivity)
        .setToolbarTitle(getString(R.string.traficar_spot))
  }

  companion object
}

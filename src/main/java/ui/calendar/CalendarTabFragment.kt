/*
 * Fragment that shows a tab bar over a ViewPager2 paged by TripTypePagerAdapter, with its binding
 * built by hand from the inflated layout. Once the view is ready, it sets the toolbar title,
 * installs the adapter and links tabs to pages through TabLayoutMediator and TabConfigurator.
 */
package ui.calendar

import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.carclass.pager.TripTypePagerAdapter
import app.carsharing.support.setBoldSelectedTabs
import app.maintenance.BaseActivity
import app.maintenance.BaseScreenFragment
import app.maintenance.ViewBindingDelegates
import app.ui.binding.TabbedPagerBinding2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewbinding.ViewBindings
import pl.calnenex.carsharing.ui.base.ViewBindingFragmentPropertyDelegate
import pl.express.traficar.R

class CalendarTabFragment : BaseScreenFragment() {

    val layoutId: Int = R.layout.fragment_calendar_tab

    val bindingDelegate : ViewBindingFragmentPropertyDelegate<TabbedPagerBinding2> = ViewBindingDelegates.create(
        this
    ) { view ->
        // The reported ID is the first required view that could not be found
        var id = R.id.ridesTabLayout
        val tabLayout = ViewBindings.findChildViewById<android.view.View>(view, R.id.ridesTabLayout) as TabLayout?
        var viewPager: ViewPager2? = null
        // The pager is looked up only once the tab layout exists, so id names the first missing
        // view, for example ridesViewPager when only the pager is absent.
        if (tabLayout != null) {
            id = R.id.ridesViewPager
            viewPager =
                ViewBindings.findChildViewById<android.view.View>(view, R.id.ridesViewPager) as ViewPager2?
        }

        if (tabLayout == null || viewPager == null
        ) {
            val missingId: String = view.getResources().getResourceName(id)

            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        } else {
            // The layout root must be a LinearLayout, or this cast throws.
            TabbedPagerBinding2(view as LinearLayout, tabLayout, viewPager)
        }
    }

    override fun getLayoutResId(): Int {
        return this.layoutId
    }

    override fun onViewReady() {
        (activity as BaseActivity).setToolbarTitle(getString(R.string.notification_channel_reservation_name))

        val pagerAdapter = TripTypePagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        )

        binding.pager.setAdapter(pagerAdapter)
        // Swiping is turned off, so pages change only when a tab is selected.
        binding.pager.setUserInputEnabled(false)

        // attach comes after setAdapter, because TabLayoutMediator requires the pager to have an
        // adapter when it is attached.
        TabLayoutMediator(
            binding.tabs,
            binding.pager,
            TabConfigurator(this)
        ).attach()

        binding.tabs.setBoldSelectedTabs()
    }

    override fun releaseResources() {
    }

    override fun onStopCleanup() {
    }

    /**
     * Declared after bindingDelegate, which has to be initialized before this property can
     * delegate to it.
     */
    val binding: TabbedPagerBinding2 by bindingDelegate

    companion object{
        
    }

}

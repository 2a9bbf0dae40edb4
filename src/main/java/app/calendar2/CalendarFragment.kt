/*
 * Shows a month-grouped list of trips, either business or private, chosen by the
 * BUSINESS_TRIP_TYPE argument. When the view is ready, the fragment binds itself to
 * CalendarPresenter as both view and router, starts a load, and wires the plan-ride button and a
 * BusinessTripAdapter whose clicks go to TripActionListener. The presenter calls back through
 * showTrips, showNoRidesText or hideNoRidesText, and refresh reloads using the same trip type.
 */
package app.calendar2

import app.carsharing.support.hide
import app.carsharing.support.show
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripDateModel
import app.corelogic.carsharing.databinding.FragmentCalendarBinding
import app.maintenance.BaseNavigationActivity
import app.zendavex.BusinessTripAdapter
import app.express.traficar.R
import app.maintenance.NavigationRouter
import app.maintenance.ViewBindingDelegates
import javax.inject.Inject

class CalendarFragment :
    HiltFragmentBase(),
    CalendarView2,
        Refreshable,
    NavigationRouter {

    companion object CalendarCompanion

    @Inject lateinit var mPresenter: CalendarPresenter
    override fun getLayoutResId() = R.layout.fragment_calendar
    val binding: FragmentCalendarBinding by ViewBindingDelegates.viewBinding(this, FragmentCalendarBinding::bind)
    var businessTripType = true

    val presenter: PresenterContract
        get() = mPresenter

    override fun onViewReady() {
        // A missing argument bundle or key gives false, which selects private trips and also hides
        // the plan-ride button.
        businessTripType = arguments?.getBoolean("BUSINESS_TRIP_TYPE") ?: false
        mPresenter.bindView(this)
        mPresenter.setRouter(this)
        // Loading starts before the adapter is set, but showTrips defers its update with post, so
        // the update runs after this method has finished.
        mPresenter.loadTrips(businessTripType)
        binding.planRideBtn.setOnClickListener(PlanRideClickListener(this))
        val adapter = BusinessTripAdapter()
        binding.tripList.adapter = adapter
        adapter.itemClickListener = TripActionListener(this)
        (activity as BaseNavigationActivity).setToolbarTitle(getString(
            R.string.notification_channel_reservation_name))
    }

    override fun onStopCleanup() = Unit
    override fun releaseResources() = mPresenter.release()
    override fun showTrips(items: ArrayList<BusinessTripDateModel>) {
        val recyclerView = binding.tripList
        recyclerView.post(TripListUpdater(recyclerView, items))
    }
    override fun hidePlanRideButton() {
        binding.planRideBtn.hide()
    }

    override fun refresh() =
        mPresenter.loadTrips(businessTripType)

    override fun showNoRidesText(message: Int) {
        binding.noRidesText.show()
        binding.noRidesText.text = getString(message)
    }

    override fun hideNoRidesText() =
        binding.noRidesText.hide()
}

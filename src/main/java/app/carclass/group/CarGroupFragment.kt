/*
 * Screen that lists vehicle classes for a reservation and lets the user pick one. setupView binds
 * the presenter, sets the router and click listener, attaches the injected adapter, and then
 * starts a fetch whose results go to VehicleClassesListener and, through it, back to
 * showVehicleClasses. The fetch's subscription is added to the presenter's disposables, which
 * clearPresenter disposes, and releasePresenter detaches the view.
 */
package app.carclass.group

import app.maintenance.Presenter
import app.carsharing.support.show
import app.fragment.inject.RatingLoadCallback
import app.maintenance.NavigationRouter
import app.maintenance.fragmentViewBinding
import java.time.LocalDateTime
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleClassDto
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleClassRequest
import pl.calnenex.carsharing.databinding.FragmentCarGroupBinding
import app.maintenance.BaseNavigationActivity
import app.zendavex.CarGroupAdapter
import pl.express.traficar.R
import rx.RxUtils

class CarGroupFragment : BookingPresenter(), CarGroupView, NavigationRouter {

    @Inject
    lateinit var mPresenter: CarGroupPresenter

    @Inject
    lateinit var vehicleClassAdapter: CarGroupAdapter

    private val layoutId: Int = R.layout.fragment_car_group

    private val binding by fragmentViewBinding(FragmentCarGroupBinding::bind)

    override fun showVehicleClasses(vehicleClasses: List<VehicleClassDto>) {
        val carGroupList = binding.carGroupList
        // Posting defers the update to the list's message queue rather than calling setItems
        // directly; AdapterUpdateTask relies on the CarGroupAdapter attached in setupView.
        carGroupList.post(AdapterUpdateTask(carGroupList, vehicleClasses))
    }

    override fun showWarning() {
        binding.warningView.show()
    }

    override fun releasePresenter() {
        mPresenter.detachView()
    }

    override fun getLayoutId(): Int = layoutId

    override fun setupView() {
        (activity as BaseNavigationActivity).setToolbarTitle(getString(R.string.order_title))

        mPresenter.bindView(this)
        mPresenter.setRouter(this)
        vehicleClassAdapter.itemClickListener = VehicleClassSelectListener(this)

        // Attaching the adapter here lets later AdapterUpdateTask runs find a CarGroupAdapter.
        binding.carGroupList.adapter = vehicleClassAdapter
        mPresenter.analyticsManager.trackScreen()
        val scheduleLogic = mPresenter.scheduleReservationLogic
        // Without a saved summary, the request falls back to the current time and hub id 1. The
        // summary is read once for each field.
        RxUtils.addTo(
            scheduleLogic
                .fetchVehiclesByClass(
                    VehicleClassRequest(
                        scheduleLogic.getReservationSummary()?.startDate
                            ?: LocalDateTime.now(),
                        scheduleLogic.getReservationSummary()?.hub?.id?.toLong() ?: 1L
                    ),
                    mPresenter.view,
                    VehicleClassesListener(mPresenter),
                    RatingLoadCallback(mPresenter, 1)
                ),
            mPresenter.disposables,
        )
    }

    override fun clearPresenter() {
        mPresenter.disposeAll()
    }

    /**
     * Used by VehicleClassSelectListener, which casts the result back to CarGroupPresenter.
     */
    fun getPresenter(): Presenter = mPresenter

    companion object
}

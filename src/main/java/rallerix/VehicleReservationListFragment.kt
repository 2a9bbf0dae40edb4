/*
 * Fragment for a reservation vehicle list: setupViews binds itself to the injected presenter,
 * starts the history or schedule load, and installs an adapter whose taps go to
 * VehicleActionHandler. Results return through the ReservationListView methods, which post list
 * updates and toggle the empty message; the plan button dispatches Ready through the presenter's
 * view.
 */
package rallerix

import pl.calnenex.carsharing.ui.base.BaseFragment
import app.zendavex.VehicleListAdapter
import app.carsharing.support.hide
import app.carsharing.support.show
import app.maintenance.PassengerActionsListener
import app.maintenance.viewBinding
import javax.inject.Inject
import pl.calnenex.carsharing.data.main.VehicleItem
import pl.calnenex.carsharing.databinding.FragmentRalleRixListBinding
import pl.calnenex.carsharing.ui.futureReservation.ReservationViewState
import pl.express.traficar.R

class VehicleReservationListFragment : BaseFragment(), ReservationListView, PassengerActionsListener {
    @Inject
    lateinit var mPresenter: VehicleReservationPresenter

    override val layoutId = R.layout.fragment_vehicle_reservation_list
    private val binding by viewBinding(FragmentRalleRixListBinding::bind)

    fun getPresenter(): ReservationPresenter {
        return mPresenter
    }

    override fun showRelocationVehicles(relocationVehiclesList: List<VehicleItem>) {
        // Posting queues the update on the list's thread, so a result arriving during setupViews
        // applies after the adapter below is set.
        binding.reservationList.post(RecyclerUpdateTask(binding.reservationList, relocationVehiclesList))
    }

    override fun showNoVehiclesMessage() {
        binding.noVehiclesText.show()
    }

    override fun hideNoVehiclesMessage() {
        binding.noVehiclesText.hide()
    }

    override fun onViewStart() {
    }

    override fun getLayoutResId(): Int {
        return layoutId
    }

    override fun setupViews() {
        // Binding first gives the load handlers and createReservation a non-null presenter.view to
        // call back into.
        mPresenter.bindView(this)
        mPresenter.setRouter(this)
        // An absent bundle gives null and an absent key gives 0, so only an explicit 1 loads
        // history.
        val isFromHistory = arguments?.getInt("POSITION")
        if (isFromHistory == 1) {
            mPresenter.fetchHistoryReservations()
        } else {
            mPresenter.fetchScheduleReservations()
        }

        binding.planReservationBtn.setOnClickListener {
            createReservation()
        }

        binding.reservationList.adapter = VehicleListAdapter(VehicleActionHandler(this))
    }

    override fun onViewStop() {
    }

    /**
     * Starts planning a new reservation, as the plan button's listener does elsewhere.
     */
    private fun createReservation() {
        mPresenter.view?.dispatch(ReservationViewState.Ready)
    }

    companion object

}

/*
 * Shows one car offer with its bookable timeslots and passes the user's slot choice to
 * CarTimeTablePresenter. setupViews wires the presenter to this view and router, installs the slot
 * adapter and its click handler, then hands the car from the arguments to the presenter. The
 * presenter answers through showCarInfo, showTimeslots and showSelectedDate, and later through
 * showDetailsScreen once a slot is chosen. The binding comes from CarTimeTableBindingFunction,
 * which requires a fixed set of views.
 */
package businesstrip.cartimetable

import pl.calnenex.carsharing.ui.base.BaseFragment
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.zendavex.ListEvent
import app.zendavex.SlotSelected
import app.carsharing.support.hide
import app.carsharing.support.loadImageUrl
import app.maintenance.BaseNavigationActivity
import app.maintenance.NavigationRouter
import app.maintenance.ViewBindingDelegates
import app.ui.binding.CarItemBinding
import app.ui.binding.FragmentCarTimeTableBinding
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.zendaVex.AvailableTimeslot
import pl.calnenex.carsharing.data.api.zendaVex.CarOffer
import pl.calnenex.carsharing.ui.businessTrip.BusinessTripEvent
import pl.express.traficar.R

class CarTimeTableFragment: BaseFragment(), CarTimeTableView, NavigationRouter {

    override val layoutRes: Int = R.layout.fragment_car_time_table

    @Inject
    lateinit var mPresenter: CarTimeTablePresenter

    private val binding by ViewBindingDelegates.viewBinding(this, CarTimeTableBindingFunction)

    override fun showTimeslots(slots: List<AvailableTimeslot>) {
        with(binding.slotListRv) {
            // Setting the items is posted to the list's message queue, so it runs later on the UI
            // thread instead of inside the presenter's call. RefreshSlotsRunnable relies on the
            // adapter installed in setupViews.
            post(RefreshSlotsRunnable(this, slots))
        }
    }

    override fun showSelectedDate(selectedDate: String) {
        binding.warningDescription.text = getString(R.string.business_trip_time_slot_not_avaliable, selectedDate)
    }

    override fun showCarInfo(orderNumber: String?,
                             modelName: String?,
                             imageUrl: String?,
                             limitedAvailability: String) {
        with(binding.carContainer) {
            carImageTv.loadImageUrl(imageUrl)
            nameText.text = modelName
            numberText.text = orderNumber
            availabilityText.text = limitedAvailability
            nextButton.hide()
        }
    }

    override fun setupViews() {
        // These must be set before onViewCreate, because the presenter reaches the view only
        // through nullable calls; with view unset, the car info, slots and date text would be
        // skipped.
        mPresenter.view = this
        mPresenter.router = this
        with(activity as BaseNavigationActivity) {
            setToolbarTitle(getString(R.string.rating_dialog_show_details))
        }

        // The adapter must be in place before the presenter can send slots, because
        // RefreshSlotsRunnable casts the list's adapter to CarTimeSlotsAdapter.
        val adapter = CarTimeSlotsAdapter()
        binding.slotListRv.adapter = adapter
        // Only SlotSelected events are acted on; the row position is ignored and any other event
        // does nothing.
        adapter.itemClickListener = { listEvent: ListEvent, _: Int ->
            when (listEvent) {
                is SlotSelected -> mPresenter.onTimeslotSelected(listEvent.selectedSlot)
                else -> {}
            }
        }

        // From API 33 the type-checked getParcelable overload is used, and older versions use the
        // untyped one. A missing argument yields null, and the presenter then does nothing.
        val car: CarOffer? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
                "SELECTED_CAR", CarOffer::class.java)
            else arguments?.getParcelable("SELECTED_CAR")
        mPresenter.onViewCreate(car)
    }

    override fun showDetailsScreen() {
        navigate(BusinessTripEvent.DestinationEvent(true, false))
    }

    override fun releasePresenter() {
        mPresenter.release()
    }

    override fun disposePresenter() {
        mPresenter.disposeAll()
    }

    // Binds the required views of the layout; fails with the id of the first missing one
    object CarTimeTableBindingFunction : (View) -> FragmentCarTimeTableBinding {
        /**
         * Each lookup records its id in missingId first, so a failed check names that view in the
         * exception. otherDatesTv, warningIcon and warningTooltip must exist but are not kept in
         * the binding. The root must itself be a ConstraintLayout, or the cast fails.
         */
        override fun invoke(view: View): FragmentCarTimeTableBinding {
            var missingId = R.id.carContainer
            val carContainer = view.findViewById<View>(R.id.carContainer)
            if (carContainer != null) {
                val carItem = CarItemBinding.bind(carContainer)
                missingId = R.id.otherDatesTv
                if (view.findViewById<TextView>(R.id.otherDatesTv) != null) {
                    missingId = R.id.slotListRv
                    val slotListRv = view.findViewById<RecyclerView>(R.id.slotListRv)
                    if (slotListRv != null) {
                        missingId = R.id.warningDescription
                        val warningDescription = view.findViewById<TextView>(R.id.warningDescription)
                        if (warningDescription != null) {
                            missingId = R.id.warningIcon
                            if (view.findViewById<ImageView>(R.id.warningIcon) != null) {
                                missingId = R.id.warningTooltip
                                if (view.findViewById<ConstraintLayout>(R.id.warningTooltip) != null) {
                                    return FragmentCarTimeTableBinding(view as ConstraintLayout, carItem, slotListRv, warningDescription)
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    companion object
}

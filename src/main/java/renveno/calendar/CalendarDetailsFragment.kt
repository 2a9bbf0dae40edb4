/*
 * Shows one day's reservations in a RecyclerView and forwards user actions to an injected
 * presenter. bindViews attaches the fragment as the presenter's view and router, installs the
 * injected layout manager and adapter, and routes item clicks to the presenter by position; the
 * presenter then pushes the date and the items back through showDate and showReservations.
 * Selection changes and back-button taps are passed to the host through selectionListener and
 * retryListener, which do nothing while unset. The injected fields must be set before bindViews
 * runs.
 */
package renveno.calendar

import androidx.recyclerview.widget.RecyclerView
import app.adapter.RideAdapter
import databinding.CalendarDetailsBinding
import app.carsharing.support.hide
import app.carsharing.support.show
import javax.inject.Inject
import pl.calnenex.carsharing.renveNo.module.data.BusinessReservationItem
import pl.express.traficar.R
import presentation.BaseViewFragment
import presentation.MvpFragmentView
import presentation.PassengerAction
import app.maintenance.ViewBindingDelegates

class CalendarDetailsFragment : BaseViewFragment(), CalendarDetailsView, MvpFragmentView {

    override fun getLayoutResId() = R.layout.csb_fragment_calendar_details

    val binding by ViewBindingDelegates.viewBinding(this, CalendarDetailsBinding::bind)

    @Inject
    lateinit var mPresenter: CalendarDetailsPresenter

    @Inject
    lateinit var mCalendarDetailsAdapter: RideAdapter

    @Inject
    lateinit var mLayoutManager: RecyclerView.LayoutManager

    var selectionListener: (() -> Unit)? = null

    var retryListener: (() -> Unit)? = null

    override fun bindViews() {
        mPresenter.attachView(this)
        mPresenter.attachRouter(this)

        binding.xCalendarDetailsRv.layoutManager = mLayoutManager
        binding.xCalendarDetailsRv.adapter = mCalendarDetailsAdapter

        // The action argument is ignored; only the position reaches the presenter, which uses it
        // as an index into its stored reservations.
        mCalendarDetailsAdapter.selectedItem = { _: PassengerAction, position: Int ->
            mPresenter.onItemClicked(position)
        }
    }


    override fun showReservations(items: List<BusinessReservationItem>, isPast: Boolean) {
        mCalendarDetailsAdapter.items = items

        // isPast is true only for dates before today, so today and later days show the add button.
        if (!isPast) {
            binding.xAddReservationBtn.show()
            // Each call sets a new listener in place of the previous one.
            binding.xAddReservationBtn.setOnClickListener {
                mPresenter.onAddClicked()
            }
        }
        else binding.xAddReservationBtn.hide()

        // An empty list shows the no-rides message instead of rows.
        if (items.isEmpty()) {
            binding.xNoRidesTv.show()
        } else binding.xNoRidesTv.hide()
    }


    override fun showDate(dateString: String) {
        binding.toolbar.backButton.setImageResource(R.drawable.csb_ic_back)
        binding.toolbar.title.text = dateString
        // The back button invokes retryListener rather than navigating by itself.
        binding.toolbar.backButton.setOnClickListener {
            retryListener?.invoke()
        }
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onSelectionChanged() {
        selectionListener?.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.clear()
    }

    companion object
}

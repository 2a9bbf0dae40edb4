/*
 * Bottom sheet fragment that shows the selected cars in a ViewPager2 with a counter and a rent
 * button, and sends all user actions to ReservationInfoPresenter. setupViews binds the presenter,
 * wires the adapter click listener, the page callback and the button, sets up the sheet, hands the
 * argument cars to the presenter and then opens the sheet. Hiding the sheet posts the Shown map
 * mode, and releaseBindings unbinds the presenter.
 */
package reservation.info

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.zendavex.CarDetailsAdapter
import app.zendavex.ListEvent
import app.zendavex.PackageListItem
import app.format.setupBottomSheet
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.data.common.CarItem
import pl.calnenex.carsharing.databinding.FragmentCarSelectionBarBinding
import pl.calnenex.carsharing.databinding.FragmentSecondReservationInfoBinding
import pl.calnenex.carsharing.ui.main.MapModeAction
import pl.express.traficar.R

class SecondReservationInfoFragment : BaseReservationInfoFragment(), ReservationInfoView, NavigationRouter {

    @Inject
    lateinit var mPresenter: ReservationInfoPresenter

    @Inject
    lateinit var carInfoAdapter: CarDetailsAdapter

    /**
     * Gives the injected presenter through its contract type; mPresenter is still used directly
     * where its view is needed.
     */
    val presenter: ReservationInfoContract
        get() = mPresenter

    val binding by viewBinding(FragmentSecondReservationInfoBinding::bind)

    private val carSelectionBinding by viewBinding(FragmentCarSelectionBarBinding::bind)

    override val layoutId: Int = R.layout.fragment_second_reservation_info

    override fun onContentReady() {

    }

    override fun setupViews() {
        // Router and view are bound before onCarsSelected below, because the presenter pushes cars
        // and the counter to its view at once.
        presenter.setRouter(this)
        presenter.bindView(this)

        // The selection arrows move the pager one page back or forward
        carInfoAdapter.itemClickListener = { type: ListEvent, position: Int ->
            when (type) {
                PackageListItem.LoadingItem -> scrollToPage(position - 1)
                PackageListItem.PlaceholderItem -> scrollToPage(position + 1)
                else -> {}
            }
        }

        binding.carInfoSliderVp.adapter = carInfoAdapter
        // Swipes reach the presenter through this callback, so the page that rentScooter rents
        // follows the pager.
        binding.carInfoSliderVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                presenter.onPageChanged(position)
            }
        })

        binding.secondReservationBtn.setOnClickListener { presenter.rentScooter() }

        bottomSheetBehavior = setupBottomSheet(
            binding.carInfoCl,
            onStateChanged = { state ->
                when (state) {
                    // Posts through the presenter's view, which is this fragment while it is
                    // bound.
                    BottomSheetBehavior.STATE_HIDDEN -> mPresenter.view?.postEvent(MapModeAction.Shown)
                }
            }
        )

        setupBottomSheetView(binding.carInfoCl)

        val argSelectedCars =
                arguments?.getParcelableArrayList<DisplayableCar>(SELECTED_CARS_ARGUMENT)
        // With no argument list the pager stays empty and the presenter keeps no cars.
        if (argSelectedCars != null) presenter.onCarsSelected(argSelectedCars)

        openSheet()
    }

    override fun showCars(carItems: List<CarItem>) {
        (binding.carInfoSliderVp.adapter as CarDetailsAdapter).setItems(carItems)

        // The arrows and counter show only when there is more than one car to page through.
        carSelectionBinding.carInfoSelectionGroup.visibility = if (carItems.size > 1) View.VISIBLE else View.GONE
    }

    override fun showCounter(counter: String) {
        carSelectionBinding.carInfoSelectionBarTv.text = getString(R.string.price_list_swipe, counter)
    }

    private fun scrollToPage(page: Int) {
        binding.carInfoSliderVp.setCurrentItem(page, true)
        // Reports currentItem rather than page, since ViewPager2 clamps out-of-range targets, e.g.
        // -1 on the first page stays 0.
        presenter.onPageChanged(binding.carInfoSliderVp.currentItem)
    }

    override fun releaseBindings() {
        // After this the presenter no longer updates this fragment.
        presenter.unbindView()
    }

    companion object {

        /**
         * Bundle key under which the selected cars arrive as a parcelable list.
         */
        private const val SELECTED_CARS_ARGUMENT: String = "SELECTED_CARS_ARGUMENT"
    }
}

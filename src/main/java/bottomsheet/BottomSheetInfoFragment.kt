/*
 * Shows an info bottom sheet and wires its views to a BottomSheetInfoPresenter injected by Hilt.
 * onViewReady first gives the presenter this fragment as router and view. It then sets up the
 * sheet behavior, switches to hot spot content when an InfoType argument is present, and attaches
 * listeners. Next it opens the sheet and passes any selected cars from the arguments to the
 * presenter. Events reach other screens only through presenter.view?.sendEvent, so nothing is sent
 * while that view is null; releaseResources detaches it.
 */
package bottomsheet

import app.carsharing.support.letBoth
import app.format.setupBottomSheet
import app.maintenance.NavigationRouter
import app.maintenance.ScreenPresenter
import app.maintenance.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.ui.main.MainCarEvent
import pl.calnenex.carsharing.ui.main.MainPaymentEvent
import pl.express.traficar.R
import javax.inject.Inject

class BottomSheetInfoFragment : BaseHiltFragmentWithInjector(), BottomSheetInfoView, NavigationRouter {

    /**
     * Built by viewBinding from BottomSheetInfoBindingFactory, so a layout missing any required
     * child fails with that factory's exception.
     */
    val binding by viewBinding(BottomSheetInfoBindingFactory)

    @Inject
    lateinit var mPresenter: BottomSheetInfoPresenter

    /**
     * Exposes the injected instance as the contract type; the code below casts it back to
     * BottomSheetInfoPresenter or ScreenPresenter to reach its members.
     */
    val presenter: BottomSheetInfoContract
        get() = mPresenter

    override fun releaseResources() {
        (presenter as ScreenPresenter<*, *>).detachView()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_bottom_sheet_info

    /**
     * setRouter and bindView run first, ahead of every step that sends events through the
     * presenter's view.
     */
    override fun onViewReady() {
        (presenter as ScreenPresenter<BottomSheetInfoView, Any>).setRouter(this)
        (presenter as ScreenPresenter<BottomSheetInfoView, Any>).bindView(this)

        // When the sheet reaches STATE_HIDDEN, the events sent depend on the ordinal of the
        // presenter's infoType. Ordinal 0 sends PaymentIdle only, and ordinal 1 sends PaymentReset
        // and then PaymentIdle. Any other ordinal sends nothing.
        bottomSheetBehavior = binding.containerLayout.setupBottomSheet({ state ->
            if (state == BottomSheetBehavior.STATE_HIDDEN) {
                val infoPresenter = presenter as BottomSheetInfoPresenter
                // branches on the position of the info type in its enum
                when (infoPresenter.infoType.ordinal) {
                    0 -> infoPresenter.view?.sendEvent(MainPaymentEvent.PaymentIdle)
                    1 -> {
                        infoPresenter.view?.sendEvent(MainPaymentEvent.PaymentReset)
                        infoPresenter.view?.sendEvent(MainPaymentEvent.PaymentIdle)
                    }
                }
            }
        }, 4)

        // Only the type of the argument is checked; its value is not used to choose the content.
        val requirements = arguments?.get("INFO_TYPE")
        if (requirements != null && requirements is InfoType) {
            (presenter as BottomSheetInfoPresenter).view?.showHotSpotInfo()
        }

        with(binding) {
            acceptCheckBox.setOnCheckedChangeListener { _, _ ->
                // only resolves the presenter; the checked state is not used
                presenter
            }

            // Each click sends PaymentIdle through InfoClickListener.
            actionButton.setOnClickListener(InfoClickListener(this@BottomSheetInfoFragment))
        }

        // Runs after the behavior and listeners are set up.
        openSheet()

        // Stores the list on the presenter, then builds CarSelected from the first car's id and
        // location. With an empty list, both values are null before they reach letBoth.
        arguments?.getParcelableArrayList<DisplayableCar>("SELECTED_CARS_ARGUMENT")?.let { cars ->
            val infoPresenter = presenter as BottomSheetInfoPresenter
            infoPresenter.selectedCars = cars
            val carId = cars.firstOrNull()?.id
            val location = infoPresenter.selectedCars?.firstOrNull()?.location
            letBoth(carId, location) { id, carLocation ->
                infoPresenter.view?.sendEvent(MainCarEvent.CarSelected(id, carLocation))
            }
        }

        installInsetsListener(binding.containerLayout)
    }

    /**
     * Replaces the image and all three texts with hot spot resources, leaving the checkbox and
     * button unchanged.
     */
    override fun showHotSpotInfo() = with(binding) {
        imageView.setImageResource(R.drawable.ic_hotspot)
        titleTv.text = getString(R.string.hot_spot)
        linkTv.text = getString(R.string.hot_spot_info_sub_label)
        descriptionTv.text = getString(R.string.hot_spot_info_description)
    }
    override fun onStopCleanup() {
        // no-op
    }

    companion object
}

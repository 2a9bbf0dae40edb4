/*
 * Bottom sheet for choosing between a carsharing trip and an internal carsharing trip. setUpViews
 * binds the presenter as view and router, fills the texts of both option cards, sizes the sheet
 * and disables continue. The presenter answers a choice through showCarsharingSelected or
 * showInternalSelected and then enableContinueButton. Navigation happens in openBusinessTrip or
 * openInternalCarsharing, which show BusinessTripEvent screens.
 */
package triptype

import app.fragment.inject.DetailsClickListener
import app.fragment.inject.ShareClickListener
import app.lostitems.LostItemsClickListener
import app.maintenance.ViewBindingDelegates.viewBinding
import app.ui.binding.FragmentTripTypePickerBinding
import javax.inject.Inject
import pl.calnenex.carsharing.ui.businessTrip.BusinessTripEvent
import pl.express.traficar.R

class TripTypePickerFragment : AppImpl(), TripTypeView, TripTypeNavigationView {
    @Inject
    lateinit var mPresenter: TripTypePresenter

    private val layoutResId = R.layout.fragment_trip_type_picker

    val binding: FragmentTripTypePickerBinding by viewBinding(this, FragmentTripTypePickerBinding::bind)

    /**
     * Selecting one option card always deselects the other, so only one appears chosen.
     */
    override fun showCarsharingSelected() {
        val binding = binding
        binding.carsharingHolder.root.isSelected = true
        binding.internalHolder.root.isSelected = false
    }

    /**
     * The return type is the contract, so each call site casts to TripTypePresenter; another
     * implementation would throw ClassCastException there.
     */
    fun getPresenter(): TripTypePresenterContract {
        return mPresenter
    }

    override fun openBusinessTrip() {
        showScreen(BusinessTripEvent.LocalPlaceEvent)
    }

    override fun openInternalCarsharing() {
        // Internal carsharing opens the period picker with both flags set to false.
        showScreen(BusinessTripEvent.PeriodPickerEvent(false, false))
    }

    override fun enableContinueButton() {
        binding.buttonsContainer.rightButton.isEnabled = true
    }

    override fun showInternalSelected() {
        val binding = binding
        binding.carsharingHolder.root.isSelected = false
        binding.internalHolder.root.isSelected = true
    }

    override fun onUiReady() {
        (getPresenter() as TripTypePresenter).release()
    }

    override val layoutId: Int get() {
        return layoutResId
    }

    override fun setUpViews() {
        (getPresenter() as TripTypePresenter).bindView(this)
        (getPresenter() as TripTypePresenter).setRouter(this)
        val binding = binding
        binding.carsharingHolder.root.setOnClickListener(CarsharingOptionClickListener(this))
        // The internal card and the two buttons use listeners from other packages, each given this
        // fragment.
        binding.internalHolder.root.setOnClickListener(LostItemsClickListener(this, 2))
        this.binding.buttonsContainer.rightButton.setOnClickListener(DetailsClickListener(this, 1))
        this.binding.buttonsContainer.leftButton.setOnClickListener(ShareClickListener(this, 1))
        val binding2 = this.binding

        val carsharingHolder = binding2.carsharingHolder
        carsharingHolder.titleText.text = getString(R.string.trip_picker_carsharing_title)
        val string = getString(R.string.trip_picker_carsharing_description)
        carsharingHolder.descriptionText.text = string
        val internalHolder = binding2.internalHolder
        internalHolder.titleText.text = getString(R.string.trip_picker_internal_carsharing_title)
        val string1 = getString(R.string.trip_picker_internal_carsharing_description)
        internalHolder.descriptionText.text = string1
        binding2.buttonsContainer.leftButton.text = getString(R.string.cancel)
        val constraintLayout = this.binding.businessTripPickerBottomSheet

        setBottomSheetHeight(constraintLayout)
        // Continue stays disabled until a choice is made; enableContinueButton turns it on.
        this.binding.buttonsContainer.rightButton.isEnabled = false
    }

    override fun cancelAnimations() {
    }

    companion object
}

/*
 * Shows the end-rental bottom sheet, reads its arguments to choose scooter or account-switch text,
 * and wires the two buttons to ConfirmClickListener and CloseClickListener. setupView binds this
 * fragment as the injected presenter's view and router first, so callbacks that go through
 * presenter.view reach this screen. The presenter holds the isScooter flag, which the listeners
 * read on each click. The presenter's callbacks turn the buttons off and on through disableButtons
 * and enableButtons.
 */
package app.callbacks2

import pl.calnenex.carsharing.ui.base.BaseFragment
import app.carsharing.support.hide
import app.format.BottomSheetSetup
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.car.VehicleType
import app.ui.binding.FragmentEndRentalInfoBinding
import pl.express.traficar.R

class EndRentalInfoFragment :
    BaseFragment(),
    EndRentalInfoView,
    NavigationRouter {
    companion object

    @Inject
    lateinit var mPresenter: EndRentalInfoPresenter
    override val layoutId = R.layout.fragment_end_rental_info
    val binding by viewBinding(FragmentEndRentalInfoBinding::bind)

    /**
     * Exposes the injected presenter as its contract type; the listeners cast it back to
     * EndRentalInfoPresenter to reach its fields.
     */
    val presenter: EndRentalInfoPresenterContract
        get() = mPresenter

    override fun setupView() {
        presenter.bindView(this)
        presenter.setRouter(this)
        // A missing argument, or one that is not a VehicleType, falls back to CAR.
        val type =
            arguments?.get("vehicleType") as? VehicleType ?: VehicleType.CAR
        (presenter as EndRentalInfoPresenter).run {
            analyticsManager.logScreenOpen()
            if (type == VehicleType.SCOOTER) {
                isScooter = true
                view?.showScooterInfo()
            }
        }
        val switchAccount = arguments?.getBoolean("switchAccount") ?: false
        // Bundle.getLong returns 0 for a missing key, so reservationId is null only when arguments
        // itself is null.
        val reservationId = arguments?.getLong("reservationId")
        val vehicleVin = arguments?.getString("vehicleVin") ?: ""
        // The account-switch text is written after the scooter text, so it replaces every field
        // that showScooterInfo set when both apply; warningView is hidden in either case.
        if (switchAccount) {
            binding.title.text = getString(R.string.switch_rental_info_sheet_title)
            binding.subtitle.text = getString(R.string.switch_rental_info_sheet_subtitle)
            binding.keyTV.text = getString(R.string.switch_rental_info_sheet_motor_desc)
            binding.windowTV.text = getString(R.string.switch_rental_info_sheet_priv_account_desc)
            binding.junkTV.text = getString(R.string.switch_rental_info_sheet_full_data_desc)
            binding.itemsTV.text = getString(R.string.switch_profile_payment_title)
            hide(binding.warningView)
        }
        binding.confirmButton.setOnClickListener(ConfirmClickListener(switchAccount, this, reservationId, vehicleVin))
        binding.cancelButton.setOnClickListener(CloseClickListener(this))
        bottomSheetBehavior = BottomSheetSetup.setupBottomSheet(binding.carEndRentalBottomSheet)
        // The sheet is pinned open, so it cannot be hidden or dragged away by gesture.
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        setupBottomSheetView(binding.carEndRentalBottomSheet)
    }

    override fun onConfirm() {
        presenter.release()
    }

    override fun setupObservers() {
    }

    override fun showScooterInfo() {
        binding.subtitle.text = getString(R.string.end_rental_info_sheet_subtitle_scooter)
        binding.keyTV.text = getString(R.string.end_rental_info_sheet_subject_permitted_space_scooter)
        binding.windowTV.text = getString(R.string.end_rental_info_sheet_subject_pedestrians_scooter)
        binding.junkTV.text = getString(R.string.end_rental_info_sheet_subject_edge_scooter)
        binding.itemsTV.text = getString(R.string.end_rental_info_sheet_subject_parallel_scooter)
        hide(binding.warningView)
    }

    override fun enableButtons() {
        binding.confirmButton.isEnabled = true
        binding.cancelButton.isEnabled = true
    }

    /**
     * Called before a confirm request is sent, so a second tap cannot start another one.
     */
    override fun disableButtons() {
        binding.confirmButton.isEnabled = false
        binding.cancelButton.isEnabled = false
    }
}

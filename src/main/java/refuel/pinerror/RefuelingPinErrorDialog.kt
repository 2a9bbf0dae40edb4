/*
 * Shows a dialog that describes a refuelling PIN error and offers cancel, OK and helpline actions.
 * setupView binds the injected presenter to this dialog as both view and router. It fills the
 * title and description from a parcelable argument and attaches the click listeners. The helpline
 * listener reaches back through the presenter to dialNumber here.
 */
package refuel.pinerror

import app.maintenance.BaseDialog
import app.carsharing.support.dialPhone
import app.history.ActionClickListener
import app.history.ReservationClickListener
import app.maintenance.BottomSheetHost
import app.maintenance.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.RefuelingPinErrorData
import pl.calnenex.carsharing.databinding.DialogRefuelingPinErrorBinding
import pl.express.traficar.R

@AndroidEntryPoint
class RefuelingPinErrorDialog : BaseDialog(), RefuelingPinErrorView, BottomSheetHost {

    @Inject
    lateinit var mPresenter: RefuelingPinErrorPresenter

    val binding by viewBinding(DialogRefuelingPinErrorBinding::bind)

    override fun getTheme(): Int = R.style.DialogWhiteTheme

    override val layoutId: Int = R.layout.dialog_refueling_pin_error

    override fun onViewStarted() {
    }

    override fun isDialogCancelable(): Boolean {
        return true
    }

    override fun setupView() {
        mPresenter.bindView(this)
        mPresenter.setRouter(this)
        // If the argument is missing, both texts are set to null and show empty.
        val pinErrorItem: RefuelingPinErrorData? = arguments?.getParcelable(Keys.BUNDLE_PIN_ERROR_DESCRIPTION)
        with(binding) {
            refuelingPinErrorDescriptionTv.text = pinErrorItem?.description
            refuelingPinErrorSubTitleTv.text = pinErrorItem?.title
            refuelingPinErrorDialogCancelBtn.setOnClickListener(ReservationClickListener(this@RefuelingPinErrorDialog, 1))
            refuelingPinErrorDialogOkBtn.setOnClickListener(ActionClickListener(this@RefuelingPinErrorDialog, 1))
            // This listener reads mPresenter when clicked, so it relies on the bindView call
            // above.
            refuelingPinErrorDialogPhoneIv.setOnClickListener(HelplineClickListener(this@RefuelingPinErrorDialog))
        }
    }

    override fun onViewDestroyed() {
    }

    override fun close() = dismiss()

    override fun dialNumber(phoneNumber: String) {
        // With no context, such as after the dialog is detached, no dial happens.
        context?.dialPhone(phoneNumber)
    }

    /**
     * Callers must store the error data under this key for setupView to find it.
     */
    companion object Keys {
        const val BUNDLE_PIN_ERROR_DESCRIPTION = "BUNDLE_PIN_ERROR_DESCRIPTION"
    }
}

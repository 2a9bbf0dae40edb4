/*
 * Full-screen dialog where the user enters a PIN in an OTP field and then sees the generated
 * refueling PIN with the registration and odometer. Setup binds the presenter to this dialog and
 * attaches the listeners. Completing the OTP runs PinSubmitAction, whose success and failure
 * callbacks call back into the view methods here. They show the PIN, toggle input and hide
 * progress. ViewBinder builds the binding by hand from the dialog's root view.
 */
package app.refueling

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.carsharing.support.hide
import app.carsharing.support.show
import app.maintenance.BottomSheetHost
import app.maintenance.ViewBindingDelegates
import app.proinfo.FragmentClickListener
import com.google.android.material.progressindicator.CircularProgressIndicator
import pl.calnenex.carsharing.data.api.reservation.GeneratePin
import pl.calnenex.carsharing.databinding.DialogRefuelingPinBinding
import pl.calnenex.carsharing.util.views.OtpView
import pl.express.traficar.R
import javax.inject.Inject

class RefuelingPinDialog : BaseRefuelingDialog(), RefuelingPinView, BottomSheetHost {

    /**
     * Must be assigned before setupViews or PinSubmitAction reads it, since a lateinit property
     * throws when read unassigned.
     */
    @Inject
    lateinit var mPresenter: RefuelingPinPresenter

    /**
     * The binding comes from ViewBinder applied to the dialog's root view through the delegate.
     */
    val binding: DialogRefuelingPinBinding by ViewBindingDelegates.fragmentBinding(this, ViewBinder)

    override val layoutRes: Int = R.layout.dialog_refueling_pin

    override fun getTheme(): Int {
        return R.style.DialogWhiteTheme
    }

    override fun setUpComponent() {}

    override fun isFullScreen(): Boolean = true

    override fun setupObservers() {}

    /**
     * The presenter gets this view before any OTP completion can submit, because PinSubmitAction
     * reads presenter.view. Focus then goes to the OTP field, and allViewsAreReady is called last.
     */
    override fun setupViews() {
        mPresenter.bindView(this)
        mPresenter.setRouter(this)
        val views = binding
        views.refuelingPinOtp.setOnCompleteListener(PinSubmitAction(this))
        views.refuelingPinDialogOkBtn.setOnClickListener(FragmentClickListener(this,  1))
        views.refuelingPinHideBtn.setOnClickListener(DismissClickListener(this))
        binding.refuelingPinOtp.requestFocus()
        allViewsAreReady()
    }

    /**
     * Swaps the input group for the result group and fills in the PIN, registration and odometer
     * from the response.
     */
    override fun showPin(pin: GeneratePin) {
        val views = binding
        views.refuelingPinTv.setText(pin.pin)
        views.regNumberValue.setText(pin.regNumber)
        views.odometerValue.setText(pin.odometer)
        val title: String = getString(R.string.refueling_pin_title)
        views.refuelingPinSubTitleTv.setText(title)
        val generatedGroup = views.pinGeneratedGroup
        generatedGroup.show()
        val generateGroup = views.pinGenerateGroup
        generateGroup.hide()
    }

    /**
     * Input is locked and unlocked by toggling whether the OTP field can take focus. The field is
     * not disabled.
     */
    override fun enableInput() {
        binding.refuelingPinOtp.isFocusable = true
    }

    override fun disableInput() {
        binding.refuelingPinOtp.isFocusable = false
    }

    override fun hideProgress() {
        binding.carRentalLoadingPb.hide()
    }

    /**
     * Shows the loading indicator again, the counterpart of hideProgress.
     */
    override fun showRetry() {
        binding.carRentalLoadingPb.show()
    }

    /**
     * Builds the binding by looking up each view id in the inflated layout. Lookups whose result
     * is dropped, such as infoText and the title views, still make a layout that lacks the id fail
     * here.
     */
    private object ViewBinder : (View) -> DialogRefuelingPinBinding {
        override fun invoke(view: View): DialogRefuelingPinBinding {
            // Every listed view must exist; the first missing one fails with its resource name
            fun <T : View> required(id: Int): T =
                view.findViewById<T>(id)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val carRentalLoadingPb = required<CircularProgressIndicator>(R.id.carRentalLoadingPb)
            required<TextView>(R.id.infoText)
            required<TextView>(R.id.odometerTitle)
            val odometerValue = required<TextView>(R.id.odometerValue)
            val pinGenerateGroup = required<Group>(R.id.pinGenerateGroup)
            val pinGeneratedGroup = required<Group>(R.id.pinGeneratedGroup)
            required<TextView>(R.id.refuelingDescriptionTv)
            required<ImageView>(R.id.refuelingPinDialogLogoIv)
            val refuelingPinDialogOkBtn = required<Button>(R.id.refuelingPinDialogOkBtn)
            required<TextView>(R.id.refuelingPinDialogTitleTv)
            val refuelingPinHideBtn = required<ImageButton>(R.id.refuelingPinHideBtn)
            val refuelingPinOtp = required<OtpView>(R.id.refuelingPinOtp)
            val refuelingPinSubTitleTv = required<TextView>(R.id.refuelingPinSubTitleTv)
            val refuelingPinTv = required<TextView>(R.id.refuelingPinTv)
            required<TextView>(R.id.regNumberTitle)
            val regNumberValue = required<TextView>(R.id.regNumberValue)
            // The cast requires the root view to be a ConstraintLayout. The arguments follow the
            // binding constructor's order.
            return DialogRefuelingPinBinding(
                view as ConstraintLayout,
                carRentalLoadingPb,
                odometerValue,
                pinGenerateGroup,
                pinGeneratedGroup,
                refuelingPinDialogOkBtn,
                refuelingPinHideBtn,
                refuelingPinOtp,
                refuelingPinSubTitleTv,
                refuelingPinTv,
                regNumberValue,
            )
        }
    }

    companion object
}

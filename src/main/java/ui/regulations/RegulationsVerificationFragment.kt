/*
 * Shows the regulations form as a bottom sheet and wires each control to a listener that writes
 * into the injected presenter's regulations model. The presenter calls back through
 * RegulationsVerificationView to toggle submit, show promo results and hand the confirmed model to
 * regulationsCallback. setupViews reads mPresenter, so injection must be done first. It registers
 * the fragment as router and as view before attaching any listener.
 */
package ui.regulations

import pl.calnenex.carsharing.ui.base.BaseFragment
import android.text.method.LinkMovementMethod
import android.view.inputmethod.EditorInfo
import events.RegistrationEvent
import app.format.setupBottomSheet
import app.maintenance.NavigationRouter
import app.maintenance.ScreenPresenter
import app.maintenance.viewBinding
import app.ui.binding.CoordinatorFormBinding2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.RegulationsModel
import pl.express.traficar.R
import ui.listeners.InputCallbackListener

class RegulationsVerificationFragment : BaseFragment(), RegulationsVerificationView, NavigationRouter {
    override fun getLayoutResId(): Int = R.layout.fragment_regulations_verification
    val binding: CoordinatorFormBinding2 by viewBinding(RegulationsBindingFunction.instance)
    @Inject
    lateinit var mPresenter: RegulationsVerificationPresenter

    val presenter: FragmentSubcomponent
        get() = mPresenter

    override fun setupViews() {
        (presenter as ScreenPresenter<*, *>).setRouter(this)
        (presenter as RegulationsVerificationPresenter).bindView(this)
        // Hiding the sheet posts a Dismiss event through the presenter's view, which is this
        // fragment once bindView has run. The sheet starts collapsed.
        bottomSheetBehavior = binding.container.setupBottomSheet({ state ->
            if (state == BottomSheetBehavior.STATE_HIDDEN) {
                (presenter as RegulationsVerificationPresenter).view?.postEvent(RegistrationEvent.Dismiss)
            }
        }, BottomSheetBehavior.STATE_COLLAPSED)
        binding.run {
            button.setOnClickListener(RegulationsClickListener(this@RegulationsVerificationFragment, 0))
            checkBox.setOnCheckedChangeListener(AssentCheckListener(this@RegulationsVerificationFragment))
            included.run {
                secondCheckBox.setOnCheckedChangeListener(PushCheckListener(this@RegulationsVerificationFragment))
                firstCheckBox.setOnCheckedChangeListener(EmailCheckListener(this@RegulationsVerificationFragment))
                thirdCheckBox.setOnCheckedChangeListener(TextMessageCheckListener(this@RegulationsVerificationFragment))
            }
            inputView.setListener(PromoCodeListener(this@RegulationsVerificationFragment))
            // Validates the promo code when the keyboard's "done" action is pressed
            val validateAction = PromoCodeValidateAction(this@RegulationsVerificationFragment, this)
            // The done action is set on the inner text field, so the keyboard offers it and
            // InputCallbackListener runs the validation.
            inputView.binding.ivTextTv.run {
                imeOptions = EditorInfo.IME_ACTION_DONE
                setOnEditorActionListener(InputCallbackListener(validateAction))
            }
            openSheet()
            firstText.movementMethod = LinkMovementMethod.getInstance()
            secondText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears focus from the promo field each time the fragment resumes.
        binding.inputView.clearFocus()
    }

    /**
     * Set by the host. While it is null, a confirmed submit still sends analytics but delivers the
     * model nowhere.
     */
    var regulationsCallback: (RegulationsModel.() -> Unit)? = null

    /**
     * Disposing here cancels any promo request still running, since its subscription was added to
     * the presenter's disposables.
     */
    override fun clearSubscriptions() {
        (presenter as ScreenPresenter<*, *>).disposeAll()
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.button.isEnabled = enabled
    }

    /**
     * The label and the error both write labelText, so whichever result comes last is what the
     * field shows.
     */
    override fun showPromoCodeLabel(promo: String?) {
        binding.inputView.labelText = promo
    }

    override fun onNextClicked() {
        (presenter as ScreenPresenter<*, *>).release()
    }

    /**
     * Runs the callback with the model as receiver. This is the presenter's live instance, so
     * later checkbox changes still change it.
     */
    override fun notifyRegulationsConfirmed(regulations: RegulationsModel) {
        regulationsCallback?.let {
            regulations.it()
        }
    }

    override fun showPromoCodeError(error: String) {
        binding.inputView.labelText = error
    }

    companion object {
        @JvmField
        val TAG: String = "RegulationsVerificationFragment"
    }
}

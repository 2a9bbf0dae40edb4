/*
 * Builds a dialog that explains a refuelling error type passed in its arguments. setUpView binds
 * the dialog to its injected presenter, writes the texts through showContent and then picks the
 * main button's listener: retry for a failed preauth, dismiss for the other handled types. The
 * phone button dials the helpline, and a retry ends in onRetryFinished, which closes the dialog.
 */
package jalvotix

import app.maintenance.BaseDialogFragment
import app.carsharing.support.dialPhone
import app.maintenance.BottomSheetHost
import app.maintenance.viewBinding
import javax.inject.Inject
import pl.express.traficar.R

class RefuelingUnavailableDialog : BaseDialogFragment(), RefuelingUnavailableView, BottomSheetHost {
    /**
     * Must be injected before setUpView, which is the first to read it.
     */
    @Inject
    lateinit var mPresenter: RefuelingUnavailablePresenter

    override val layoutId: Int
        get() = R.layout.dialog_refueling_unavailable

    private val binding by viewBinding(RefuelingUnavailableBindingFactory)

    override fun isCancelableOnTouch() = true

    override fun getTheme() = R.style.DialogWhiteTheme

    override fun setUpView() {
        mPresenter.bindView(this)
        mPresenter.router = this

        // The dialog must be created with a BUNDLE_REFUELING argument holding the error type;
        // without it the cast of null fails.
        val errorType = arguments?.get(
                RefuelingUnavailableDialog.BUNDLE_REFUELING
        ) as RefuelingUnavailableErrorType
        val resourceProvider = mPresenter.resProvider
        val view = mPresenter.view
        // Content and listener are applied through the presenter's view, so with no bound view
        // neither happens.
        when (errorType) {
            RefuelingUnavailableErrorType.FAILED_AUTH -> { // failed authorization
                view?.showContent(
                        resourceProvider.getString(R.string.refueling_subtitle),
                        resourceProvider.getString(R.string.refueling_description_error),
                        resourceProvider.getString(R.string.action_understand)
                )
                view?.showDismissButton()
            }
            RefuelingUnavailableErrorType.FAILED_PREAUTH -> { // failed preauth
                view?.showContent(
                        resourceProvider.getString(R.string.preauth_failed_title),
                        resourceProvider.getString(R.string.refueling_preauth_failed_description),
                        resourceProvider.getString(R.string.preauth_retry)
                )
                view?.showRetryButton()
            }
            RefuelingUnavailableErrorType.WAITING_FOR_PREAUTH_VERIFICATION -> { // ongoing preauth
                view?.showContent(
                        resourceProvider.getString(R.string.refueling_preauth_processing_title),
                        resourceProvider.getString(R.string.refueling_preauth_processing_description),
                        resourceProvider.getString(R.string.action_understand)
                )
                view?.showDismissButton()
            }
            RefuelingUnavailableErrorType.OTHER -> { // other error
                view?.showContent(
                        resourceProvider.getString(R.string.refueling_subtitle),
                        resourceProvider.getString(R.string.refueling_description_other_error),
                        resourceProvider.getString(R.string.action_understand)
                )
                view?.showDismissButton()
            }
        }
        // Set after the when so the phone button works for every error type.
        binding.materialButton.setOnClickListener(HelplineClickListener(this))
    }

    /**
     * The title goes to subtitleText and the description to titleText; the button text replaces
     * whatever the layout set.
     */
    override fun showContent(title: String, description: String, buttonText: String) {
        with(binding) {
            subtitleText.text = title
            titleText.text = description
            button.text = buttonText
        }
    }

    /**
     * Replaces any listener set earlier on the main button, so the last call of showDismissButton
     * or showRetryButton wins.
     */
    override fun showDismissButton() {
        binding.button.setOnClickListener(DismissClickListener(this))
    }

    override fun showRetryButton() {
        binding.button.setOnClickListener(RetryPreauthClickListener(this))
    }

    /**
     * Does nothing when the fragment is not attached to a context.
     */
    override fun callPhone(phoneNumber: String) {
        context?.let { it.dialPhone(phoneNumber) }
    }

    /**
     * The retry's outcome was shown as a toast; the dialog closes.
     */
    override fun onRetryFinished() {
        // Uses the state-loss variant, so it can run from an async callback after the dialog's
        // state is saved.
        dismissAllowingStateLoss()
    }

    override fun onDialogShown() {}

    override fun onDialogDismissed() {}

    companion object {
        const val BUNDLE_REFUELING = "BUNDLE_REFUELING"
    }

}

/*
 * Runs the two-factor code screen and acts as both view and router for PhoneVerificationPresenter.
 * newInstance stores the flow flags and an optional new contact in the arguments. onViewCreated
 * binds the presenter, wires the code input and resend button, then reads those arguments back and
 * hands them to processVerification. The presenter drives the screen through the TwoFactorView
 * methods (titles, prompts, errors, countdown, timeout state) and ends the flow through the
 * TwoFactorNavigation methods, which start MainActivity, MaintenanceActivity or SettingsActivity
 * or show a ConfirmFragment.
 */
package app.phoneverification

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import account.AccountService2
import app.auth.AuthService
import binding.FragmentCode2FaBinding
import app.confirm.ConfirmFragment
import app.maintenance.viewBinding
import app.reservation.ResultCallbacks
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.ConfirmIconType
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceActivity
import pl.calnenex.carsharing.ui.settings.SettingsActivity
import pl.calnenex.carsharing.util.views.texMessageInput.TextMessageInputView
import pl.express.traficar.R

class TwoFactorCodeFragment : ProviderFactory(), TwoFactorView, TwoFactorNavigation {

    override fun getLayoutId() = R.layout.fragment_code_2_fa

    /**
     * Used only by startPhoneVerification, which passes it the four callbacks of the verification
     * setup.
     */
    @Inject
    lateinit var accountLogic: AccountService2

    @Inject
    lateinit var presenter: PhoneVerificationPresenter

    @Inject
    lateinit var eventTracker: AuthService

    private val binding by viewBinding(FragmentCode2FaBinding::bind)

    override fun onViewCreated() {
        // The presenter gets this fragment as view and router before anything else, because
        // processVerification below reports back through both.
        presenter.bindView(this)
        presenter.setRouter(this)
        // Listeners are attached before processVerification runs, so the code input and resend
        // button work as soon as the presenter first updates the screen.
        registerListeners()

        // Keep the content clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            // Returning the insets unchanged leaves them unconsumed, so child views still receive
            // them.
            insets
        }

        // Missing arguments or keys fall back to false and contactString to null; for example,
        // newInstance(isChangeMailFlow = true) gives isChangeMail true and every other flag false.
        val isLogin = arguments?.getBoolean(IS_LOGIN_FLOW) ?: false
        val isRemove = arguments?.getBoolean(IS_REMOVE_FLOW) ?: false
        val isChangeMail = arguments?.getBoolean(IS_CHANGE_MAIL_FLOW) ?: false
        val isChangePhone = arguments?.getBoolean(IS_CHANGE_PHONE_FLOW) ?: false
        val isConnectProfileFlow = arguments?.getBoolean(IS_CONNECT_PROFILE_FLOW) ?: false
        val isBusinessTripFlow = arguments?.getBoolean(IS_BUSINESS_TRIP_FLOW) ?: false
        val contactString = arguments?.getString(NEW_CONTACT_STRING)
        // The flags go in the presenter's parameter order, with isChangePhone before isChangeMail,
        // which differs from the order the keys are declared in.
        presenter.processVerification(isLogin, isRemove, isChangePhone, isChangeMail, isConnectProfileFlow, isBusinessTripFlow, contactString)
    }

    override fun disposePresenter() {
        presenter.disposeAll()
    }

    override fun releasePresenter() {
        presenter.release()
    }

    override fun startPhoneVerification() {
        // setupNavigation takes four callbacks, and each lambda below fills one position in that
        // order.
        accountLogic.setupNavigation(
            {
                // The first callback receives an object and gives it the hosting activity.
                it.setActivity(requireActivity())
            },
            {
                finishFlow()
            },

            {
                // The third callback restarts the code countdown and moves focus to the code
                // field.
                presenter.startCodeCountdown()
                focusCodeField()
            },

            {
                // The fourth callback ends the flow first and then shows a generic error on the
                // code input.
                finishFlow()

                showError(getString(R.string.error_something_went_wrong))
            }
        )
    }

    override fun focusCodeField() {
        binding.pinWithTimer.editTextNumber.requestFocus()
        // The keyboard is opened after focus is requested, so typing goes straight into the code
        // field.
        showKeyboard()
    }

    override fun setSubtitle(text: String) {
        binding.security2FASubtitle.text = text
    }

    override fun setTitle(text: String) {
        binding.security2FATitle.text = text
    }

    override fun showError(errorText: String) {
        binding.pinWithTimer.showError(errorText)
    }

    override fun startResendTimer(interval: Long) {
        // interval is passed as the first argument; the second is fixed at 60L for every call.
        binding.pinWithTimer.updateCountdown(interval, 60L)
    }

    override fun setSubmitEnabled(state: Boolean) {
        // This toggles the resend action on the code input, which the resend listener below
        // disables while a new request runs.
        binding.pinWithTimer.binding.resendCode.isEnabled = state
    }

    override fun showEmailPrompt(contactNumber: String) {
        binding.security2FATitle.text = getString(R.string.security_2fa_title)
        // The email and phone prompts share the same title and differ only in the subtitle, which
        // has contactNumber formatted into it.
        binding.security2FASubtitle.text = getString(R.string.security_2fa_email_subtitle, contactNumber)
    }

    override fun showPhonePrompt(contactNumber: String) {
        binding.security2FATitle.text = getString(R.string.security_2fa_title)
        binding.security2FASubtitle.text = getString(R.string.security_2fa_phone_subtitle, contactNumber)
    }

    override fun clearCodeInput() {
        binding.pinWithTimer.resetState()
    }

    /**
     * When the fragment is detached, context is null, no toast is shown and the ?: Unit branch
     * keeps the return type Unit.
     */
    override fun showToast(firstName: String) = context?.applicationContext?.let {
        Toast.makeText(it, firstName, Toast.LENGTH_SHORT).show()
    } ?: Unit

    override fun showTimeoutError() {
        // Draws the timeout state directly: a full progress bar, the timer at zero, error text and
        // the resend action. timerExpired records the state on the input.
        val input = binding.pinWithTimer
        // timerExpired is reached through the TextMessageInputView type rather than this input, so
        // the flag is set at type level and not per view.
        TextMessageInputView.timerExpired = true
        with(input.binding) {
            progressIndicator.progress = 100
            progressIndicator.setIndicatorColor(input.errorColor)
            countdown.text = "0"
            countdown.setTextColor(input.errorColor)
            errorMessage.text = input.context.getString(R.string.code_input_timeout_error)
            errorMessage.visibility = View.VISIBLE
            resendCode.text = input.context.getString(R.string.code_input_timeout_resend)
            resendCode.visibility = View.VISIBLE
        }
    }

    override fun retryVerification() {
        // This repeats the third setupNavigation callback, preceded by finishFlow.
        finishFlow()
        presenter.startCodeCountdown()
        focusCodeField()
    }

    override fun openMainScreen() {
        val extras = Bundle().apply {
            putBoolean(BUNDLE_USER_LOGGED_IN, true)
        }
        // If the fragment is detached, context is null and no activity is started.
        context?.run {
            val intent = Intent(this, MainActivity::class.java).putExtras(extras)
            // NEW_TASK with CLEAR_TASK empties the existing task, so pressing back from the main
            // screen does not return to verification.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    override fun openMaintenanceScreen() {
        context?.let {
            val intent = Intent(it, MaintenanceActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            it.startActivity(intent)
        }
    }

    /**
     * The cast requires the hosting activity to be a SettingsActivity.
     */
    override fun finishSettings() {
        (activity as SettingsActivity).finish()
    }

    override fun showConfirmation(message: Int, iconType: ConfirmIconType) {
        val confirmFragment = ConfirmFragment.newInstance(
            R.string.confirm_details_update_title,
            message,
            ConfirmIconType.SUCCESS,
            5L
        ) {
            // Only the contact change flows return to the settings screen
            if (arguments?.getBoolean(IS_CHANGE_MAIL_FLOW) == true || arguments?.getBoolean(IS_CHANGE_PHONE_FLOW) == true) {
                // Only the mail or phone change flows reopen settings; CLEAR_TOP brings an
                // existing SettingsActivity forward and drops the activities above it.
                val intent = Intent(context, SettingsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }
        // requireActivity throws if the fragment is no longer attached when this runs.
        confirmFragment.show(requireActivity().supportFragmentManager, "ConfirmFragment")
    }

    override fun showConfirmationWithSettings(title: Int, message: Int) {
        val confirmFragment = ConfirmFragment.newInstance(
            title,
            message,
            ConfirmIconType.SUCCESS,
            3L
        ) {
            val intent = Intent(context, SettingsActivity::class.java)
            // OPEN_SECURITY is set to true on the SettingsActivity intent, unlike the plain
            // settings reopen in showConfirmation.
            intent.putExtra(OPEN_SECURITY, true)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
        confirmFragment.show(requireActivity().supportFragmentManager, "ConfirmFragment")
    }

    private fun registerListeners() {

        binding.pinWithTimer.apply {
            // Each change of the entered code goes to the code handler, which sends a complete
            // code to the flow's request.
            onCodeChange = { code ->
                ResultCallbacks(0, this@TwoFactorCodeFragment).invoke(code)
            }
        }

        // Resending disables the button first, then reruns processVerification using the
        // presenter's stored fields rather than the fragment arguments.
        binding.pinWithTimer.binding.resendCode.setOnClickListener {
            presenter.analyticsSecurityManager.resendCodeClicked()
            presenter.view?.setSubmitEnabled(false)
            presenter.processVerification(
                presenter.codeConfirmed,
                presenter.phoneUpdated,
                presenter.smsFlow,
                presenter.emailFlow,
                presenter.connectionPending,
                presenter.verifyOnly,
                presenter.verificationCode
            )
        }
    }

    companion object {
        /**
         * Argument keys written by newInstance and read back in onViewCreated and
         * showConfirmation.
         */
        private const val IS_LOGIN_FLOW = "IS_LOGIN_FLOW"
        private const val IS_REMOVE_FLOW = "IS_REMOVE_FLOW"
        private const val IS_CHANGE_MAIL_FLOW = "IS_CHANGE_MAIL_FLOW"
        private const val IS_CHANGE_PHONE_FLOW = "IS_CHANGE_PHONE_FLOW"
        private const val IS_CONNECT_PROFILE_FLOW = "IS_CONNECT_PROFILE_FLOW"
        private const val IS_BUSINESS_TRIP_FLOW = "IS_BUSINESS_TRIP_FLOW"
        private const val NEW_CONTACT_STRING = "NEW_CONTACT_STRING"
        private const val BUNDLE_USER_LOGGED_IN = "BUNDLE_USER_LOGGED_IN"
        private const val OPEN_SECURITY = "OPEN_SECURITY"

        /**
         * All flags default to false and the contact to null, so a caller sets only the flow it
         * needs.
         */
        fun newInstance(
            isLoginFlow: Boolean = false,
            isRemoveFlow: Boolean = false,
            isChangeMailFlow: Boolean = false,
            isChangePhoneFlow: Boolean = false,
            isConnectProfileFlow: Boolean = false,
            isBusinessTripFlow: Boolean = false,
            newContactString: String? = null
        ): TwoFactorCodeFragment =
            TwoFactorCodeFragment().apply {
                arguments = bundleOf(
                    IS_LOGIN_FLOW to isLoginFlow,
                    IS_REMOVE_FLOW to isRemoveFlow,
                    IS_CHANGE_MAIL_FLOW to isChangeMailFlow,
                    IS_CHANGE_PHONE_FLOW to isChangePhoneFlow,
                    IS_CONNECT_PROFILE_FLOW to isConnectProfileFlow,
                    IS_BUSINESS_TRIP_FLOW to isBusinessTripFlow,
                    NEW_CONTACT_STRING to newContactString
                )
            }
    }
}

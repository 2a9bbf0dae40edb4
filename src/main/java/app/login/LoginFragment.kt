/*
 * The fragment gets its presenter by injection and serves it in three roles, as view, router and
 * actions listener, all registered in attachPresenter. The e-mail and password fields feed the
 * presenter through input listeners, and the buttons lead to the RideActionsListener methods
 * below. The presenter answers through RideScreenView and LoginNavigation. initViews reads
 * isBusinessLogin, so it relies on initWithArguments having run first.
 */
package app.login

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import app.maintenance.Presenter
import app.maintenance.viewBinding
import app.phoneverification.TwoFactorCodeFragment
import app.remindpassword.RemindPasswordFragment
import pl.calnenex.carsharing.databinding.FragmentLoginBinding
import pl.calnenex.carsharing.ui.auth.AuthActivity
import pl.calnenex.carsharing.ui.base.BaseFragment
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceActivity
import pl.calnenex.carsharing.ui.registration.verification.VerificationActivity
import pl.express.traficar.R

/**
 * E-mail and password login, for a private or a business account, shown by AuthActivity. The
 * arguments carry the e-mail to suggest (LOGIN_SUGGESTION) and the business mode
 * (IS_BUSINESS_LOGIN). The fragment is the presenter's view, router and actions listener.
 */
class LoginFragment : BaseFragment(), RideScreenView, RideActionsListener, LoginNavigation {

    /**
     * Set by FragmentComponentInjector.injectLoginFragment; always a LoginPresenter.
     */
    lateinit var presenter: Presenter

    override val layoutId: Int
        get() = R.layout.fragment_login

    /**
     * The binding exists only while the fragment's view does, so it must not be touched before the
     * view is created or after it is destroyed.
     */
    val binding by viewBinding(FragmentLoginBinding::bind)

    /**
     * Throws ClassCastException if the injected presenter is anything other than a LoginPresenter.
     */
    private val loginPresenter: LoginPresenter
        get() = presenter as LoginPresenter

    override fun initWithArguments() {
        // With no arguments or no key this is false, which gives a private login.
        loginPresenter.isBusinessLogin = arguments?.getBoolean(IS_BUSINESS_LOGIN) ?: false
    }

    override fun attachPresenter() {
        // The router and listener are set before the view is bound, so they are already in place
        // once the presenter starts driving the view.
        loginPresenter.setRouter(this)
        loginPresenter.actionsListener = this
        loginPresenter.bindView(this)
    }

    override fun initViews() {
        // These listeners keep the presenter's email and password in step with every edit.
        binding.loginEmailInput.setListener(TitleInputListener(this))
        binding.loginPasswordInput.setListener(DescriptionInputListener(this))
        binding.loginPasswordInput.setPasswordModeEnabled(true)
        // The suggested e-mail fills the field and the presenter alike.
        arguments?.getString(LOGIN_SUGGESTION)?.takeIf { it.isNotEmpty() }?.let {
            binding.loginEmailInput.text = it
            loginPresenter.email = it
        }

        binding.loginButton.setOnClickListener(MultiActionClickListener(this, 0))
        binding.forgotPasswordButton.setOnClickListener(ConfirmClickListener(this))
        binding.createAccountButton.setOnClickListener(CreateClickListener(this))
        binding.biometricButton.setOnClickListener(HistoryClickListener(this, 0))
        binding.toggle.setOnClickListener(RadarSetupClickListener(this, 0))

        // A business account is not registered from here.
        binding.createAccountButton.isVisible = !loginPresenter.isBusinessLogin
    }

    override fun releasePresenter() {
        loginPresenter.release()
    }

    override fun disposePresenter() {
        loginPresenter.disposeAll()
    }

    // RideScreenView

    override fun setProgressVisible(visible: Boolean) {
        // The loader is shown with neither a title nor a message.
        if (visible) showLoader(null, null) else dismissLoader()
    }

    override fun showContent() {
        dismissLoader()
    }

    override fun showTitle(title: String?) {
        binding.loginTitle.text = title
    }

    override fun showSubtitle(subtitle: String?) {
        binding.loginSubtitle.text = subtitle
        // A null or empty subtitle hides the view instead of leaving a blank gap.
        binding.loginSubtitle.isVisible = !subtitle.isNullOrEmpty()
    }

    override fun onCreateClicked() {
        // No flags are set, so Back from verification returns to this form.
        startActivity(Intent(requireContext(), VerificationActivity::class.java))
    }

    override fun showDetails() {
        // The presenter shows this only when a biometric cipher is stored.
        binding.biometricButton.isVisible = true
    }

    override fun hideDetails() {
        binding.biometricButton.isVisible = false
    }

    override fun onShowDetails() {
        showDetails()
    }

    /**
     * Does nothing when the fragment is detached.
     */
    override fun showMessage(message: String) {
        // The application context lets the toast outlive this screen, e.g. the welcome message
        // shown just before openMainScreen clears the task.
        context?.applicationContext?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    // RideActionsListener

    override fun onFilterClicked() {
        (activity as? AuthActivity)?.let {
            // Outside AuthActivity nothing opens. The back-stack entry lets Back return to the
            // form.
            AuthActivity.showFragment(it, RemindPasswordFragment(), addBackStack = true)
        }
    }

    override fun onConfirmClicked() {
        // The keyboard is closed first; login() then validates the fields and may only show an
        // error.
        hideKeyboard(binding.root)
        loginPresenter.login()
    }

    override fun onCancelClicked() {
        finishScreen()
    }

    // LoginNavigation

    override fun openTwoFactorCode() {
        // commitAllowingStateLoss avoids the IllegalStateException that commit throws after the
        // state is saved, since this can be called from the sign-in callback. The transaction may
        // then be lost.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.container, TwoFactorCodeFragment.newInstance(isLoginFlow = true))
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    override fun openMainScreen() {
        val extras = Bundle().apply {
            // Tells MainActivity that it is opened straight after a login.
            putBoolean(BUNDLE_USER_LOGGED_IN, true)
        }
        // When detached, no navigation happens.
        context?.run {
            val intent = Intent(this, MainActivity::class.java).putExtras(extras)
            // The login task is cleared, so Back does not return to the form.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    override fun openMaintenanceScreen() {
        context?.let {
            val intent = Intent(it, MaintenanceActivity::class.java)
            // Same task clearing as openMainScreen, so Back cannot return to the login.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            it.startActivity(intent)
        }
    }

    companion object {
        /** Argument keys AuthActivity fills. */
        private const val LOGIN_SUGGESTION = "LOGIN_SUGGESTION"
        /**
         * These keys must match the ones AuthActivity fills.
         */
        private const val IS_BUSINESS_LOGIN = "IS_BUSINESS_LOGIN"
        private const val BUNDLE_USER_LOGGED_IN = "BUNDLE_USER_LOGGED_IN"
    }
}

/*
 * Runs the e-mail verification step of registration by adding a mail form whose callbacks go to
 * the shared registration presenter and by turning the presenter's responses into dialogs,
 * notification bars and a regulations sheet. init makes this activity the presenter's router and
 * view, starts the city request, sets the company-flow flag from the intent, and only then adds
 * the form. hideLoading and showPermissionDialog form a pair: the first slides in the regulations
 * sheet and locks the form inputs, the second collapses the sheet and unlocks them. onEvent
 * reaches that pair through the presenter's view for Confirm and Dismiss events.
 */
package pl.calnenex.carsharing.ui.registration.verification

import android.content.Intent
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.maintenance.EventReceiver
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityVerificationBinding
import app.emailverification.EmailVerificationDialog
import events.RegistrationEvent
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import mailverification.MailVerificationFragment
import pl.calnenex.carsharing.ui.auth.AuthActivity
import pl.express.traficar.R
import registration2.InsetsListener
import registration2.LoginView
import registration2.RegistrationActivityBase
import registration2.RegistrationNavigator
import registration2.RegistrationPresenter
import registration2.RegistrationView
import ui.regulations.RegulationsVerificationFragment
import sameaccount.SameAccountDialog
import app.toast.MessageType
import app.toast.NotificationBar

@AndroidEntryPoint
class VerificationActivity : RegistrationActivityBase(), LoginView, RegistrationNavigator, EventReceiver<RegistrationEvent> {

    @Inject
    lateinit var mPresenter: RegistrationPresenter

    /**
     * Same fail-fast lookup as a generated binding: missingId always names the first container not
     * found.
     */
    private val verificationBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_verification, null, false)
        var missingId = R.id.frameContainer
        val frameContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameContainer)
        if (frameContainer != null) {
            missingId = R.id.mainSheetContainer
            val mainSheetContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.mainSheetContainer)
            if (mainSheetContainer != null) {
                return@lazy ActivityVerificationBinding(view as ConstraintLayout, frameContainer, mainSheetContainer)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Typed as RegistrationView, so uses of the presenter's own members below cast back to
     * RegistrationPresenter; the cast holds because the getter returns mPresenter.
     */
    val presenter: RegistrationView
        get() = mPresenter

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun getBinding(): ViewBinding = verificationBinding

    override fun init() {
        ViewCompat.setOnApplyWindowInsetsListener(verificationBinding.root, InsetsListener(this))

        // router and view are assigned before the city request starts.
        with(presenter as RegistrationPresenter) {
            router = this@VerificationActivity
            view = this@VerificationActivity
            cityRequest.getCities().addTo(disposables)
            // True only when the intent carries IS_REGISTER_WITH_CONNECTION set to true; a missing
            // extra gives false.
            isCompanyFlow = this@VerificationActivity.isValid()
        }
        // The form is added last, after the presenter is wired.
        showNextStep()
    }

    override fun release() = (presenter as RegistrationPresenter).release()

    override fun isValid(): Boolean = intent.getBooleanExtra("IS_REGISTER_WITH_CONNECTION", false)

    /**
     * Uses the same dialog as showVerificationScreen, registered under a different tag.
     */
    override fun showLoading() {
        EmailVerificationDialog.newInstance(true, null).showFragment(supportFragmentManager, "MailConfirmationDialog")
    }

    /**
     * Shows an error-type bar with the login-locked texts.
     */
    override fun showSuccess() {
        NotificationBar.make(
            window.decorView,
            getString(R.string.login_locked_title),
            getString(R.string.login_locked_desc)
        ) {
            type = MessageType.ERROR
            setPositiveButton(getString(R.string.action_understand), VerificationPresenterCallbackA(this))
        }.show()
    }

    /** The verification e-mail is on its way: the dialog asking to confirm it is shown. */
    override fun showVerificationSent() = showVerificationScreen()

    override fun showVerificationScreen() {
        EmailVerificationDialog.newInstance(true, null).showFragment(supportFragmentManager, "EmailVerificationDialog")
    }

    /**
     * Both values may be null and are passed to the dialog unchanged.
     */
    override fun showRegistrationStatus(isMailNotUnique: Boolean?, referenceEmail: String?) {
        SameAccountDialog().apply {
            arguments = bundleOf("IsMailNotUnique" to isMailNotUnique, "referenceEmail" to referenceEmail)
        }.showFragment(
            supportFragmentManager,
            "SameAccountDialog"
        )
    }

    /**
     * Opens the auth screen without finishing this activity.
     */
    override fun showRegistrationFailed() {
        startActivity(Intent(this, AuthActivity::class.java))
    }

    /**
     * Slides the regulations sheet up and locks the form until showPermissionDialog unlocks it.
     */
    override fun hideLoading() {
        replaceFragment(
            containerId = R.id.mainSheetContainer,
            animEnter = R.anim.slide_up,
            animExit = R.anim.slide_down_sheet,
            tag = RegulationsVerificationFragment.TAG,
            newFragment = RegulationsVerificationFragment().apply {
                // A bound reference, so the sheet calls this presenter instance.
                regulationsCallback = this@VerificationActivity.presenter::showRegulations
            }
        )
        setInputsEnabled(false)
    }

    /**
     * The sheet is collapsed only if found under its tag, but the inputs are re-enabled either
     * way.
     */
    override fun showPermissionDialog() {
        val regulationsVerificationFragment =
            supportFragmentManager.findFragmentByTag(RegulationsVerificationFragment.TAG) as? RegulationsVerificationFragment
        regulationsVerificationFragment?.collapse()
        setInputsEnabled(true)
    }

    /**
     * Does nothing when the mail fragment is not found by tag or its binding is null.
     */
    fun setInputsEnabled(enabled: Boolean) {
        val fragment = supportFragmentManager.findFragmentByTag(MailVerificationFragment.TAG) as? MailVerificationFragment
        fragment?.binding?.run {
            mvMailInput.setInputEnabled(enabled)
            mvNameInput.setInputEnabled(enabled)
            mvLastNameInput.setInputEnabled(enabled)
            mvPasswordInput.setInputEnabled(enabled)
            mvPhoneNumberInput.setInputEnabled(enabled)
        }
    }

    /**
     * The e-mail extra may be null and is passed on as is.
     */
    override fun showNextStep() {
        val email = intent.getStringExtra("EXTRA_EMAIL")
        addFragment(
            frameId = R.id.frameContainer,
            tag = MailVerificationFragment.TAG,
            newFragment = MailVerificationFragment().apply {
                arguments = bundleOf("BUNDLE_EMAIL" to email)
                mailCallback = this@VerificationActivity.presenter::showMailModel
                resendCallback = this@VerificationActivity.presenter::showVerificationSent
            },
            addToBackStack = false
        )
    }

    /**
     * Disposes every subscription held by the presenter.
     */
    override fun onNextStep() {
        (presenter as RegistrationPresenter).disposeAll()
    }

    /**
     * The positive button offers login; the negative button cancels.
     */
    override fun showError() {
        NotificationBar.make(
            view = window.decorView,
            title = getString(R.string.user_already_exists_title),
            description = getString(R.string.user_already_exists_desc)
        ) {
            setPositiveButton(
                getString(R.string.login),
                VerificationDismissAction(this@VerificationActivity, this)
            )
            setNegativeButton(
                getString(R.string.action_cancel),
                VerificationRetryAction(this)
            )
        }.show()
    }

    /**
     * Goes through the presenter's view rather than this activity; the nullable casts make both
     * branches do nothing while that view is null, and other events are ignored.
     */
    override fun onEvent(event: RegistrationEvent) {
        val registrationPresenter = presenter as RegistrationPresenter
        when (event) {
            RegistrationEvent.Confirm -> (registrationPresenter.view as LoginView?)?.hideLoading()
            RegistrationEvent.Dismiss -> (registrationPresenter.view as LoginView?)?.showPermissionDialog()
            else -> Unit
        }
    }
}

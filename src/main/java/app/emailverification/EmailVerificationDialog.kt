/*
 * Shows the email verification dialog in one of two variants chosen by the FROM_REGISTRATION
 * argument: open-mail plus skip, or resend plus skip. initView wires the injected presenter to
 * this dialog as both its view and its router. It then attaches the three click listeners with
 * action 0, which makes each listener treat the fragment as this dialog. A successful resend calls
 * back into showCheckEmailContent. Skipping dismisses the dialog, and every dismissal restarts the
 * authentication activity in a cleared task.
 */
package app.emailverification

import app.maintenance.BaseDialogFragment
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import androidx.core.os.bundleOf
import app.carsharing.support.hide
import app.carsharing.support.show
import app.carsharing.support.showShortToast
import app.carsharing.support.startActivityClearTask
import app.maintenance.viewBinding
import pl.calnenex.carsharing.ui.auth.AuthActivity
import pl.express.traficar.R
import javax.inject.Inject

class EmailVerificationDialog : BaseDialogFragment(), VerificationView, MailAppLauncher{

    @Inject lateinit var mPresenter: EmailVerificationPresenter
    override val layoutId = R.layout.dialog_email_verification
    val binding by viewBinding(EmailVerificationDialogBinder)

    override fun initView() {
        mPresenter.run {
            // Both calls must come before any click: the OK button reaches openMailApp through the
            // router, and the skip and resend callbacks go through the presenter's view.
            attachView(this@EmailVerificationDialog)
            setRouter(this@EmailVerificationDialog)
        }
        // A missing or false argument selects the activation variant.
        if (arguments?.getBoolean("FROM_REGISTRATION") == true) {
            binding.dialogBtnSentEmail.hide()
            binding.dialogButtonOK.show()
            binding.dialogSkipOK.show()
            binding.title.text = getString(R.string.email_verification_dialog_title)
            binding.description.text = getString(R.string.email_verification_dialog_description)
        } else {
            binding.dialogBtnSentEmail.show()
            binding.dialogButtonOK.hide()
            binding.dialogSkipOK.show()
            binding.title.text= getString(R.string.activate_account_title)
            binding.description.text= getString(R.string.activate_account_description)
        }
        binding.dialogButtonOK.setOnClickListener(ActionClickListener(this, 0))
        binding.dialogSkipOK.setOnClickListener(ReservationClickListener(this, 0))
        binding.dialogBtnSentEmail.setOnClickListener(EmailResendClickListener(this, 0))
    }

    /**
     * After a resend the skip button is hidden, which leaves OK, and OK opens the mail app.
     */
    override fun showCheckEmailContent() {
        binding.dialogBtnSentEmail.hide()
        binding.dialogButtonOK.show()
        binding.dialogSkipOK.hide()
        binding.title.text = getString(R.string.check_email_title)
        binding.description.text = getString(R.string.check_email_description)
    }

    /**
     * The user skips the verification: the dialog closes, and its dismissal returns to the log-in
     * screen.
     */
    override fun showResendSuccess() {
        dismiss()
    }

    override fun openMailApp() {
        try {
            // The app-email category asks for an installed mail client. When none exists,
            // startActivity throws and a short toast is shown instead.
            Intent(Intent.ACTION_MAIN).run {
                addCategory(Intent.CATEGORY_APP_EMAIL)
                addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                startActivity(this)
            }
        } catch (e: ActivityNotFoundException) {
            showShortToast(R.string.no_email_client)
        }
    }

    /**
     * Every dismissal, including the one from skip, replaces the task with the authentication
     * screen.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        requireActivity().startActivityClearTask(Intent(requireContext(), AuthActivity::class.java))
    }

    /**
     * Disposing at stop drops a resend that is still running when the dialog leaves the
     * foreground.
     */
    override fun onStopView() {
        mPresenter.disposeAll()
    }

    // Released with the view (the base's onStartView runs at every start, after initView bound it).
    override fun releasePresenter() {
        mPresenter.release()
    }

    override fun getTheme(): Int = R.style.DialogTheme

    override fun isFullScreen(): Boolean = false

    companion object Factory {

        /**
         * Null values are stored as null: initView then picks the activation variant, and a resend
         * uses an empty address.
         */
        fun newInstance(fromRegistration: Boolean?, mail: String?): EmailVerificationDialog {
            return EmailVerificationDialog().apply {
                this.arguments = bundleOf(
                    "MAIL" to mail,
                    "FROM_REGISTRATION" to fromRegistration
                )
            }
        }
    }
}

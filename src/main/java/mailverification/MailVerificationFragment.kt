/*
 * Shows a registration form for name, surname, email, phone with country prefix and password, and
 * leaves the checks to MailVerificationPresenter. initViews binds this fragment as the presenter's
 * view and router. It seeds the shared mailModel with the selected prefix and any email passed in
 * arguments, then attaches the input listeners. On a valid form the presenter calls
 * showEmailConfirmation, which forwards the model to mailCallback; the back button goes to
 * resendCallback.
 */
package mailverification

import pl.calnenex.carsharing.ui.base.BaseFragment
import app.maintenance.viewBinding
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.mail.MailModel
import pl.calnenex.carsharing.databinding.FragmentMailVerificationBinding
import pl.express.traficar.R

class MailVerificationFragment : BaseFragment(), RegistrationFormView, RegistrationView {

    @Inject
    lateinit var mPresenter: MailVerificationPresenter

    val binding by viewBinding(FragmentMailVerificationBinding::bind)

    /**
     * Set by whoever hosts this fragment; it receives the presenter's mailModel once validation
     * passes, and while null a successful submit has no effect here.
     */
    var mailCallback : ((MailModel) -> Unit)? = null
    /**
     * Run by onRegistrationDone, which the back button also calls; nothing happens while it is
     * null.
     */
    var resendCallback: (() -> Unit)? = null

    override fun showLastNameError(error: String) {
        binding.mvMailInput.setError(error)
    }

    override fun showFirstNameError(error: String) {
        binding.mvLastNameInput.setError(error)
    }

    override fun showEmailError(mail: String) {
        // Writes the address into the field's text rather than its error, which initViews uses to
        // prefill a passed-in email.
        binding.mvMailInput.text = mail
    }

    override fun onViewStarted() {
        mPresenter.release()
    }

    override fun onRegistrationDone() {
        resendCallback?.invoke()
    }

    override fun showEmailConfirmation(mailModel : MailModel) {
        mailCallback?.invoke(mailModel)
    }

    override fun showPhoneError(error: String) {
        binding.mvPhoneNumberInput.setError(error)
    }

    override fun showPhonePrefixError(error: String) {
        binding.mvPasswordInput.setError(error)
    }

    override fun showPasswordError(error: String) {
        binding.mvNameInput.setError(error)
    }

    override fun initViews() {
        mPresenter.apply {
            // Both calls come before the click listeners are set, so the presenter already has a
            // view when validateInput fires.
            bindView(this@MailVerificationFragment)
            setRouter(this@MailVerificationFragment)
        }
        binding.apply {
            mvPasswordInput.setPasswordModeEnabled(true)
            mvNextBtn.setOnClickListener { mPresenter.validateInput() }
            mvBackBtn.setOnClickListener {
                onRegistrationDone()
            }
            mvPasswordInput.setOnImeClick(SubmitEditorListener(this@MailVerificationFragment))
            // Seeds the prefix from the picker's current choice, since the change listener below
            // only fires on later changes and validateInput checks the prefix.
            mPresenter.mailModel.phonePrefix = mvPhoneNumberPrefix.selectedCountryCode
            mvNameInput.setListener(InputChangeListener(this@MailVerificationFragment, 0))
            mvLastNameInput.setListener(LastNameInputListener(this@MailVerificationFragment))
            mvMailInput.setListener(EmailInputListener(this@MailVerificationFragment))
            mvPhoneNumberInput.setListener(PhoneInputListener(this@MailVerificationFragment))
            mvPasswordInput.setListener(PasswordInputListener(this@MailVerificationFragment))
            mvPhoneNumberPrefix.setOnCountryChangeListener {
                mPresenter.mailModel.phonePrefix = mvPhoneNumberPrefix.selectedCountryCode
            }
        }
        arguments?.getString("BUNDLE_EMAIL")?.let {
            mPresenter.mailModel.email = it
            (mPresenter.view as RegistrationFormView?)?.showEmailError(it)
        }
    }

    override fun onViewStopped() {
        mPresenter.disposeAll()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_mail_verification
    }

    companion object {
        const val TAG = "MailVerificationFragment"
    }
}

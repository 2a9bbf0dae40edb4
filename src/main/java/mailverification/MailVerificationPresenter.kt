/*
 * Checks the registration data in mailModel, reports each failing field to the bound view and
 * confirms a valid form. validateInput runs every check even after one fails, so all errors appear
 * together. The fragment writes the phone prefix and any prefilled email into the same mailModel.
 * Binding or attaching a view records a screen event, and a successful submit records a submit
 * event.
 */
package mailverification

import app.analytics.AnalyticsRegistrationManager
import events.RegistrationEvent
import app.maintenance.DialogHost
import app.maintenance.ScreenPresenter
import app.resources.ResourceProvider
import android.util.Patterns
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.mail.MailModel
import pl.express.traficar.R

class MailVerificationPresenter @Inject constructor(
    private val resources: ResourceProvider,
    val analyticsManager: AnalyticsRegistrationManager

) : ScreenPresenter<RegistrationFormView, Any>(), MailVerificationContract {

    override fun bindView(view: DialogHost) {
        super.bindView(view)
        analyticsManager.trackScreen()
    }

    override fun attachView(view: RegistrationFormView) {
        super.attachView(view)
        analyticsManager.trackScreen()
    }

    val mailModel = MailModel()

    fun validateInput() {
        var formIsValid = mailModel.email?.let { Patterns.EMAIL_ADDRESS.matcher(it).matches() } ?: false
        if (!formIsValid) view?.showLastNameError(resources.getString(R.string.mv_email_error))
        // A missing password counts as invalid.
        var passwordIsValid = false
        // Messages are appended with no separator, so several failures arrive as one joined
        // string.
        var errorPasswordMessage = ""

        mailModel.password?.let {
            // Example: "abcdefg" fails the length, capital and digit-or-symbol checks, giving
            // three joined messages, while the lowercase check passes.
            passwordIsValid = it.length >= 8
            if (it.length < 8) {
                errorPasswordMessage += resources.getString(R.string.mv_password_min_8_characters_error)
            }
            passwordIsValid = passwordIsValid and Regex("(.*[A-Z].*)").containsMatchIn(it)
            if (!Regex("(.*[A-Z].*)").containsMatchIn(it))
                errorPasswordMessage += resources.getString(R.string.mv_password_min_1_cap_letter_error)
            passwordIsValid = passwordIsValid and Regex("(.*[a-z].*)").containsMatchIn(it)
            if (!Regex("(.*[a-z].*)").containsMatchIn(it))
                errorPasswordMessage += resources.getString(R.string.mv_password_min_1_lower_letter_error)

            // Either a digit or one of the listed symbols satisfies this rule; the message is
            // added only when both are missing.
            if (!Regex("(.*[,<.>/?'\";:\\]}\\[{\\|=\\+\\-_\\)\\(*&^%\$#@!].*)").containsMatchIn(it) &&
                !Regex("(.*\\d.*)").containsMatchIn(it)
            ) {
                passwordIsValid = false
                errorPasswordMessage +=
                    resources.getString(R.string.mv_password_min_1_special_char_error)
            }
        }

        if (!passwordIsValid) view?.showPhonePrefixError(errorPasswordMessage)
        // The infix and evaluates both sides, so later checks still run and report their own
        // errors.
        formIsValid = formIsValid and passwordIsValid

        // Names must be non-blank and contain only letters of any script, whitespace, apostrophes,
        // dots or hyphens: "Anna-Maria" passes, "R2" fails.
        formIsValid = formIsValid and (!mailModel.firstName.isNullOrBlank()
                && "^[\\p{L}\\s'.-]+$".toRegex().matches(mailModel.firstName!!)
                && mailModel.firstName!!.isNotBlank()).also {
            if (!it) view?.showPasswordError(resources.getString(R.string.av_empty_name_error))
        }

        formIsValid = formIsValid and (!mailModel.lastName.isNullOrBlank()
                && "^[\\p{L}\\s'.-]+$".toRegex().matches(mailModel.lastName!!)
                && mailModel.lastName!!.isNotBlank()).also {
            if (!it) view?.showFirstNameError(resources.getString(R.string.av_empty_surname_error))
        }

        val phoneNumber = mailModel.phoneNumber
        // The phone must be 4 to 15 digits; with prefix "48" it may have at most 9, so
        // "1234567890" fails there but passes with any other prefix.
        formIsValid = formIsValid and (!phoneNumber.isNullOrBlank()
                && "\\d{4,15}".toRegex().matches(phoneNumber)
                && (mailModel.phonePrefix != "48" || phoneNumber.length <= 9)).also {
            if (!it) view?.showPhoneError(resources.getString(R.string.cv_phone_number_error))
        }

        // Order on success: navigate to Confirm, hand the model to the view, then record the
        // submit.
        if (formIsValid) {
            view?.navigate(RegistrationEvent.Confirm)
            // Call routers binded View confirm callback.
            view?.showEmailConfirmation(mailModel)
            analyticsManager.trackSubmit()
        }
    }

}

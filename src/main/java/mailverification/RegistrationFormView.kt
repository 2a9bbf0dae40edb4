/*
 * View contract for the registration form: one method per field to show its error text, including
 * the phone prefix, and one to show a confirmation of the entered mail model.
 */
package mailverification

import app.maintenance.ScreenView
import pl.calnenex.carsharing.data.common.mail.MailModel

interface RegistrationFormView : ScreenView {

    fun showFirstNameError(error: String)

    fun showLastNameError(error: String)

    fun showEmailError(error: String)

    fun showPasswordError(error: String)

    fun showPhoneError(error: String)

    fun showEmailConfirmation(model: MailModel)

    fun showPhonePrefixError(error: String)

}

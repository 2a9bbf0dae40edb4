/*
 * Inputs the registration presenter receives: account details, a verification-sent notice, and the
 * consent step that triggers submission.
 */
package registration2

import pl.calnenex.carsharing.data.common.RegulationsModel
import pl.calnenex.carsharing.data.common.mail.MailModel

interface RegistrationView {
    fun showMailModel(mailModel: MailModel)
    fun showVerificationSent()
    fun showRegulations(regulationsModel: RegulationsModel)
}

/*
 * View contract that the verification presenter and listeners call back into, for skipping and for
 * the content shown after a resend.
 */
package app.emailverification

import app.maintenance.DialogHost

interface VerificationView : DialogHost {
    fun showResendSuccess()
    fun showCheckEmailContent()
}

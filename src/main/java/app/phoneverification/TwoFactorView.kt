/*
 * Lists the screen operations the presenter drives on the code screen, such as titles, prompts,
 * errors, countdown, input reset and focus, which TwoFactorCodeFragment implements.
 */
package app.phoneverification

import app.maintenance.ScreenView2

interface TwoFactorView : ScreenView2 {
    fun focusCodeField()
    fun setTitle(text: String)
    fun setSubtitle(text: String)
    fun showError(errorText: String)
    fun startResendTimer(interval: Long)
    fun setSubmitEnabled(state: Boolean)
    fun showEmailPrompt(contactNumber: String)
    fun showPhonePrompt(contactNumber: String)
    fun clearCodeInput()
    fun showToast(firstName: String)
    fun showTimeoutError()
    fun startPhoneVerification()
    fun retryVerification()
}

/*
 * Screen contract the registration presenter drives: loading, success, error, registration status,
 * validation and a permission dialog.
 */
package registration2

import app.maintenance.DialogHost

interface LoginView : DialogHost {
    fun showNextStep()
    fun showRegistrationStatus(
        important: Boolean?,
        message: String?
    )
    fun showSuccess()
    fun hideLoading()
    fun showLoading()
    fun showError()
    fun isValid(): Boolean
    fun showPermissionDialog()
}

/*
 * Success handler for the password request: it shows the change-success message when a remind
 * password view is bound.
 */
package app.remindpassword

import pl.express.traficar.R

class PasswordChangeSuccessCallback(private val presenter: RemindPasswordPresenter) : () -> Unit {

    override fun invoke() {
        val v = presenter.view as RemindPasswordView?
        v?.showInfoRes(R.string.remind_password_change_success)
    }
}

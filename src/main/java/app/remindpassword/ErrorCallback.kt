/*
 * Failure handler for the password request: whatever the failure, it shows the unknown-error
 * message if a view is bound.
 */
package app.remindpassword

import app.errormap.Failure
import pl.express.traficar.R

class ErrorCallback(private val presenter: RemindPasswordPresenter) : (Failure) -> Unit {

    override fun invoke(it: Failure) {
        val v = presenter.view as RemindPasswordView?
        v?.showInfoRes(R.string.unknown_error)
    }
}

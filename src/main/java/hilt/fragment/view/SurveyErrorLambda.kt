package hilt.fragment.view

import app.errormap.Failure
import evtelio.ConnectPrivateProfilePresenter
import pl.express.traficar.R

// 0 serves the rate-app survey, any other value the private profile connection.
class SurveyErrorLambda(private val target: Any, private val parentAccount: Int) : (Failure) -> Unit {
    /**
     * The failure value itself is ignored in both branches.
     */
    override fun invoke(failure: Failure) {
        when (parentAccount) {
            0 -> {
                // A failed survey send ends the same way as a successful one.
                (target as RateAppSurveyPresenter).apply {
                    view?.showSuccessAndDismiss()
                }
            }
            else -> {
                (target as ConnectPrivateProfilePresenter).apply {
                    // Shows one generic message whatever the failure is.
                    view?.showWarningRes(R.string.error_something_went_wrong)
                }
            }
        }
    }
}

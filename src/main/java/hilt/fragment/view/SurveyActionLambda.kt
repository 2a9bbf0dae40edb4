/*
 * Runs a completion step chosen by parentAccount and returns its result. The survey and profile
 * branches return Unit; any other value returns whatever SubjectErrorMapper gives for the target.
 */
package hilt.fragment.view

import app.errormap.SubjectErrorMapper
import evtelio.ConnectPrivateProfilePresenter

// 0 serves the rate-app survey, 1 the private profile connection, any other value maps an error code.
class SurveyActionLambda(private val target: Any, private val parentAccount: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (parentAccount) {
            0 -> {
                (target as RateAppSurveyPresenter).apply {
                    view?.showSuccessAndDismiss()
                }
                Unit
            }
            1 -> {
                (target as ConnectPrivateProfilePresenter).apply {
                    // The next screen is opened before the loader is dismissed.
                    router?.openNextScreen()
                    view?.dismissLoader()
                }
                Unit
            }
            else -> {
                SubjectErrorMapper(target).invoke()
            }
        }
    }
}

/*
 * Runs a one-argument callback chosen by kind. Kind 0 unchecks the lost-items notification switch
 * and shows a server error. Kind 1 warns through a help-request view. Any other kind unpacks a
 * Pair of two string lists into a two-argument function. The target must be the type its kind
 * casts to, or the cast throws.
 */
package app.lostitems

import app.customerservice.RequestHelpPresenter
import pl.express.traficar.R

class ErrorHandlerLambda(
        private val kind: Int,
        private val target: Any,
    ) : (Any) -> Unit {
        override fun invoke(res: Any) {
            when (kind) {
                0 -> (target as LostItemsPresenter).let { p ->
                    p.view?.setSubmitEnabled(false)
                    p.view?.showError(R.string.error_internal_server)
                }
                1 -> (target as RequestHelpPresenter).let { p ->
                    p.view?.showWarningRes(R.string.error_something_went_wrong)
                }
                else -> (target as (List<String?>, List<String?>) -> Unit).invoke((res as Pair<*, *>).first as List<String?>, res.second as List<String?>)
            }
        }
    }

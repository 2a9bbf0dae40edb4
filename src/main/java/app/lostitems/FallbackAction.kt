/*
 * Runs a no-argument callback chosen by kind. Kind 0 shows a server error on the lost-items view
 * and returns that call's result. Other kinds send the help-request view to main and return Unit.
 */
package app.lostitems

import app.customerservice.RequestHelpPresenter
import pl.express.traficar.R

class FallbackAction(
        private val kind: Int,
        private val target: Any,
    ) : () -> Any? {
        override fun invoke(): Any? = when (kind) {
            0 -> (target as LostItemsPresenter).view?.showError(R.string.error_internal_server)
            else -> {
                (target as RequestHelpPresenter).view?.navigateToMain()
                Unit
            }
        }
    }

/*
 * Runs a recovery step chosen by kind. Kind 0 shows the sign-in prompt, tracks that it was shown,
 * and returns Unit. Any other kind returns the class's entries property as a list.
 */
package app.callbacks

import pl.calnenex.carsharing.ui.main.MainPresenter
import resolve.BuiltinMembers
import scopes.ClassContext

class ErrorRecoveryAction(val target: Any, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val presenter = target as MainPresenter
                presenter.view?.showSignInPrompt()
                presenter.analyticsRegistrationManager.trackSignInPromptShown()
                Unit
            }
            else -> {
                // listOfNotNull yields an empty list when no property is created, and a
                // one-element list otherwise.
                listOfNotNull(
                    with(target as ClassContext) {
                        BuiltinMembers.createEntriesProperty(containingClass)
                    }
                )
            }
        }
    }
}

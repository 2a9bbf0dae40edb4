/*
 * Chosen by kind: 0 starts the user journey steps, 1 dismisses a DialogHost's loader, and both
 * return Unit. Any other kind returns a two-element list holding the class's values and valueOf
 * functions.
 */
package app.callbacks

import app.maintenance.DialogHost
import pl.calnenex.carsharing.ui.main.MainPresenter
import resolve.BuiltinMembers
import scopes.ClassContext

class PairedOptionsProvider(val target: Any, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (target as MainPresenter).analyticsRegistrationManager.initUserJourneySteps()
                Unit
            }
            1 -> {
                (target as DialogHost).dismissLoader()
                Unit
            }
            else -> {
                with(target as ClassContext) {
                    // listOf keeps both results in this order, with no null filtering.
                    listOf(
                        BuiltinMembers.createValuesFunction(containingClass),
                        BuiltinMembers.createValueOfFunction(containingClass)
                    )
                }
            }
        }
    }
}

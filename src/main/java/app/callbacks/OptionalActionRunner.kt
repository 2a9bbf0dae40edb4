/*
 * Kind 0 dismisses the main view's loader if a view is attached. Any other kind runs a
 * RelocationErrorOrRetryLambda.
 */
package app.callbacks

import app.errormap.RelocationErrorOrRetryLambda
import pl.calnenex.carsharing.ui.main.MainPresenter

class OptionalActionRunner(val target: Any, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                (target as MainPresenter).view?.dismissLoader()
            }
            else -> {
                (target as RelocationErrorOrRetryLambda).invoke()
            }
        }
    }

}

/*
 * No-argument callback that sends SolveToEvent.Dismiss to the presenter's view if one is bound.
 */
package app.pro

import pl.calnenex.carsharing.ui.pro.SolveToEvent

class DismissLambda(private val presenter: SolveToPresenter) : Function0<Unit> {

    override fun invoke() {
        presenter.view?.navigate(SolveToEvent.Dismiss)
    }

}

/*
 * Turns any load Failure into a warning on the presenter's view, when one is bound.
 */
package teltevan

import app.errormap.Failure

class ActionHandler(private val presenter: BusinessCarGroupsPresenter) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        presenter.view?.showWarning()
    }
}

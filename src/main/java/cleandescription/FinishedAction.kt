/*
 * A callable that forwards to notifyFinished on the presenter's current view, doing nothing if
 * that view is null.
 */
package cleandescription

class FinishedAction(
    private val presenter: CleanDescriptionPresenter
) : () -> Unit {

    override fun invoke() {
        presenter.view?.notifyFinished()
    }

}

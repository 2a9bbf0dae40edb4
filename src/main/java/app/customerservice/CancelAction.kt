/*
 * Closes the loader on the presenter's view, if one is bound, when a help dialog is cancelled.
 */
package app.customerservice

class CancelAction(val presenter: RequestHelpPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view?.dismissLoader()
    }
}

/*
 * Zero-argument callback that dismisses the dialog on the MainPresenter's view, and does nothing
 * while no view is attached.
 */
package app.callbacks

import pl.calnenex.carsharing.ui.main.MainPresenter

class MainViewCallLambda(private val presenter: MainPresenter) : () -> Unit {
    override fun invoke() {
        (presenter.view as MainView?)?.dismissDialog()
    }
}

/*
 * Runnable that dismisses the loader and then finishes the flow on the MainPresenter's view,
 * re-reading the view for each call.
 */
package app.callbacks

import pl.calnenex.carsharing.ui.main.MainPresenter

class ViewRefreshRunnable(private val presenter: MainPresenter) : Runnable {
    override fun run() {
        (presenter.view as MainView?)?.dismissLoader()
        (presenter.view as MainView?)?.finishFlow()
    }
}

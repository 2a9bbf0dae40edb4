/*
 * Failure callback that clears the view's cleaning-in-progress flag and ignores the failure's
 * contents.
 */
package app.map

import app.errormap.Failure

class LoadingClearHandler(
    private val presenter: MapPresenter
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        presenter.view?.setCleaningInProgress(false)
    }

}

/*
 * Opens the relocation-start web page through the main presenter's view; nothing happens when no
 * view is attached.
 */
package app.callbacks

import scootermaintenance.ScooterRelocationType
import pl.calnenex.carsharing.ui.main.MainPresenter

class RelocationStartAction(val presenter: MainPresenter) : Function0<Unit> {
    override fun invoke() {
        presenter.view?.showWebPage(ScooterRelocationType.RELOCATION_START)
    }
}

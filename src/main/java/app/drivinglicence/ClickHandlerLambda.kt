/*
 * Turns one of two fixed click actions into a no-argument function, picked by the kind given at
 * construction. Kind 0 treats the target as the licence fragment. It opens front capture through
 * the presenter's router and logs the tap to both analytics managers.
 */
package app.drivinglicence

import app.maintenance.BaseScreenFragment
import app.pro.ProgramDetailsFragment
import app.pro.SolveToPresenter
import app.pro.ProProgramView
import pl.calnenex.carsharing.ui.pro.ProEvent

class ClickHandlerLambda(private val target: BaseScreenFragment, private val kind: Int) : () -> Unit {

    // Kind 0 handles the driving licence photo tap; any other value drives the pro screen.
    override fun invoke() {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 is paired with a fragment of
                // another type.
                val presenter = (target as FillDrivingLicenceFragment).presenter
                presenter.router?.showFrontCaptureOptions()
                presenter.analyticsRegistrationManager.onAddLicencePhotoClick()
                presenter.analyticsManager.logAddLicencePhotoClick()
            }
            else -> {
                val presenter = (target as ProgramDetailsFragment).presenter as SolveToPresenter
                // A pending presenter gets ShowJoin, otherwise OpenDetails; with no view bound,
                // nothing is posted.
                if (!presenter.pending) {
                    (presenter.view as ProProgramView?)?.postEvent(ProEvent.OpenDetails)
                } else {
                    (presenter.view as ProProgramView?)?.postEvent(ProEvent.ShowJoin)
                }
            }
        }
    }

}

package app.drivinglicence

import app.maintenance.ScreenFragment
import app.pro.ProFragment
import app.pro.ProPresenter
import app.pro.ProView
import pl.calnenex.carsharing.ui.pro.ProAction

class ClickHandlerLambda(private val target: ScreenFragment, private val kind: Int) : () -> Unit {

    // Kind 0 handles the driving licence photo tap; any other value drives the pro screen.
    override fun invoke() {
        when (kind) {
            0 -> {
                // Casts throw ClassCastException unless kind 0 comes with
                // FillDrivingLicenceFragment and any other kind comes with ProFragment.
                val presenter = (target as FillDrivingLicenceFragment).presenter
                // With no router set, capture is skipped but both analytics events still fire.
                presenter.router?.showFrontCaptureOptions()
                presenter.analyticsRegistrationManager.onAddLicencePhotoClick()
                presenter.analyticsManager.logAddLicencePhotoClick()
            }
            else -> {
                val presenter = (target as ProFragment).presenter as ProPresenter
                // Registered users get Details, everyone else Registration; with a null view
                // nothing happens.
                if (presenter.isRegistered) {
                    (presenter.view as ProView?)?.handleAction(ProAction.Details(false))
                } else {
                    (presenter.view as ProView?)?.handleAction(ProAction.Registration(false))
                }
            }
        }
    }

}

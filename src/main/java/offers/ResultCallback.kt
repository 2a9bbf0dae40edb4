/*
 * Routes a loaded result by kind. Kind 0 shows grouped offers on an OfferPresenter's view. Any
 * other kind reads a UserState for a PhoneVerificationPresenter.
 */
package offers

import app.maintenance.ScreenPresenter
import app.phoneverification.PhoneVerificationPresenter
import pl.calnenex.carsharing.data.api.account.UserState
import pl.calnenex.carsharing.data.api.account.UserType
import pl.calnenex.carsharing.data.api.promotions.Offer

class ResultCallback(private val presenter: ScreenPresenter<*, *>, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (presenter as OfferPresenter).view?.showPromotions(p1 as Map<String, List<Offer>>)
            else -> {
                val result = p1 as UserState
                // Both paths mark the map ready. Drivers get a visible config and the maintenance
                // screen; every other account type gets a hidden config and the main screen.
                if (result.userDetails.accountType == UserType.DRIVER) {
                    (presenter as PhoneVerificationPresenter).config.apply {
                        this.isMapReady = true
                        this.setVisible(true)
                    }
                    presenter.router?.openMaintenanceScreen()
                } else {
                    (presenter as PhoneVerificationPresenter).config.apply {
                        this.isMapReady = true
                        this.setVisible(false)
                    }
                    presenter.router?.openMainScreen()
                }
            }
        }
    }
}

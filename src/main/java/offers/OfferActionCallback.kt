/*
 * Routes a click or failure callback by its kind: 0 treats the value as an Offer clicked in an
 * OfferFragment, any other kind treats it as a Failure for a BusinessTripPresenter.
 */
package offers

import app.businesstrip3.BusinessTripPresenter
import app.errormap.Failure
import pl.calnenex.carsharing.data.api.promotions.Offer
import pl.calnenex.carsharing.ui.futureReservation.ReservationViewState
import pl.express.traficar.R

class OfferActionCallback(private val owner: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Both casts throw ClassCastException if the owner or value does not match the kind.
            0 -> onPromotionCheck(value as Offer, owner as OfferFragment)
            else -> {
                value as Failure
                val f = owner as BusinessTripPresenter
                // With no attached view, each of these three calls is skipped.
                f.view?.showInfoRes(R.string.error_cancel_reservation)
                f.view?.postEvent(ReservationViewState.Offline)
                f.view?.showOfflineMessage()
            }
        }
    }

    /**
     * Tracks the click before asking the presenter's view to open the offer details.
     */
    private fun onPromotionCheck(offer: Offer, fragment: OfferFragment) {
        fragment.mPresenter.analyticsManager.trackPromotionClick(offer.promotionId, offer.promotionDetails)
        fragment.mPresenter.view?.showOfferDetails(offer)
    }
}

/*
 * Routes clicks from three screens by action code. Action 0 pings the reserved car through the
 * reservation manager. Action 1, in the offer details dialog, either generates a promotion code or
 * opens the offer's link. Any other value confirms the radar summary and passes a back press to
 * the radar logic. Each branch casts the owner to the fragment type it expects, so the action must
 * match the owner, or the cast throws.
 */
package app.reservation5

import android.view.View
import app.errormap.subscribeWithFailure
import app.maintenance.BaseScreenFragment
import app.offers.ViewRefreshConsumer
import app.radar.RadarSummaryFragment
import app.soldevo.PresenterCallback
import app.reservation2.TaskRunner
import account.Observables
import app.switchaccount.SwitchAccountActionHandler
import pl.calnenex.carsharing.data.api.promotions.PromotionType
import promotion.ui.GenerateCodeCallback
import promotion.ui.OfferDetailsDialog
import promotion.ui.OfferDetailsPresenter
import reservation.ReservationPresenter
import reservation.RingErrorHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.single.SingleDoAfterTerminate
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.kotlin.addTo

class PromoClickListener(val owner: BaseScreenFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                owner as CarReservationFragment
                val presenter = owner.mPresenter as ReservationPresenter
                // Without a reserved vehicle VIN the click returns at once, before finishScreen is
                // called.
                val vehicleVin =
                    presenter.reservationManager.getVehicleReservation()?.vehicleVin ?: return
                // The ring button is turned off (the sheet's finishScreen) before the car is pinged.
                // The ping's subscription is kept in the presenter's disposables.
                presenter.view?.finishScreen()
                val rental =
                    presenter.reservationManager.pingVehicle(
                        vehicleVin,
                        presenter.view,
                        PresenterCallback(presenter, 1),
                        RingErrorHandler(presenter)
                    )
                rental.addTo(presenter.disposables)
            }
            1 -> {
                owner as OfferDetailsDialog
                (owner.mPresenter as OfferDetailsPresenter).apply {
                    val offer = getCurrentOffer()
                    // Only PROMOTION_CODE offers generate a code; a null offer or any other type
                    // falls through to opening its URL.
                    if (offer?.promotionType == PromotionType.PROMOTION_CODE) {
                        analyticsManager.trackPromoCodeTap()
                        // A null promotion id is sent as -1.
                        val promotionId = offer?.promotionId ?: -1
                        val currentView = view
                        val onSuccessCallback = GenerateCodeCallback(this, promotionId)
                        val onSpecificErrorCallback = SwitchAccountActionHandler(this, 1)
                        // Requests a promotion code, updating the view when the request starts and ends.
                        val request = promotionLogic.promotionRequest.generateCode(promotionId)
                        val scheduled = Observables.applySchedulers(request, request, AndroidSchedulers.mainThread())
                        val withStart = SingleDoOnSubscribe(scheduled, ViewRefreshConsumer(currentView, 0))
                        // Runs after either success or error, so the closing view update happens
                        // in both cases.
                        val withTerminate = SingleDoAfterTerminate(withStart, TaskRunner(currentView, 1))
                        withTerminate.subscribeWithFailure(currentView, onSuccessCallback, onSpecificErrorCallback).addTo(disposables)
                        // Returning here keeps a code request from also opening the offer URL.
                        return
                    }
                    // With no offer or no URL the click returns without opening anything.
                    view?.openUrl(offer?.url ?: return)
                }
            }
            else -> {
                // Any action other than 0 or 1 is treated as confirming the radar summary.
                owner as RadarSummaryFragment
                owner.mPresenter.analyticsManager.trackConfirm()
                owner.mPresenter.radarLogic.onBackPressed()
            }
        }

    }
}

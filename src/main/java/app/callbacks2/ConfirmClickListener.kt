/*
 * Handles the confirm button, taking one of two paths set by isConfirm, which the fragment fills
 * from its switchAccount argument. When true, it watches the suspension state of the reservation
 * and hands the results to AccountSwitchLambda or ErrorLambda. When false, it either starts a
 * scooter suspension or asks the view to stop the reservation. Rx subscriptions are added to the
 * presenter's disposables.
 */
package app.callbacks2

import android.view.View
import app.callbacks2.ErrorLambda
import io.reactivex.rxjava3.kotlin.addTo
import pl.calnenex.carsharing.ui.main.ReservationAction
import pl.express.traficar.R

internal class ConfirmClickListener(
    private val isConfirm: Boolean,
    private val fragment: EndRentalInfoFragment,
    private val reservationId: Long?,
    private val vehicleVin: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (isConfirm)
            (fragment.presenter as EndRentalInfoPresenter).run {
                // A null reservation id makes no request and only shows a generic error.
                if (reservationId != null)
                    rentalLogic.observeSuspensionState(
                            reservationId,
                            view, AccountSwitchLambda(this, vehicleVin, reservationId), ErrorLambda(this)
                        ).addTo(disposables)
                else view?.showInfoRes(R.string.error_something_went_wrong)
            }
        else (fragment.presenter as EndRentalInfoPresenter).run {
            if (isScooter)
                analyticsManager.logConfirmScooter()
            // Buttons stay disabled until a callback re-enables them; ErrorLambda does so on
            // failure.
            view?.disableButtons()
            if (isScooter && !configuration.isShapesVisible)
                rentalLogic.startSuspension(
                        view, ConfirmLambda(this), ErrorLambda(this)
                    ).addTo(disposables)
            else
                view?.sendEvent(ReservationAction.Stop)
        }
    }
}

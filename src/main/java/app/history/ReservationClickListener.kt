/*
 * Type 0 starts a lost-items lookup for the history details reservation. Results go to
 * LostItemsHandler and failures go to MaintenanceHandler type 0. Any other type dismisses the
 * refuelling pin dialog.
 */
package app.history

import android.view.View
import androidx.fragment.app.Fragment
import refuel.pinerror.RefuelingPinErrorDialog
import io.reactivex.rxjava3.kotlin.addTo

class ReservationClickListener(val fragment: Fragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val presenter = (fragment as HistoryDetailsFragment).mPresenter

                // Nothing is fetched when no reservation is loaded.
                presenter.reservation?.let { reservation ->
                    val reservationId = reservation.rmsReservationId

                    // The lookup is keyed by rmsReservationId, not id, and the same value is
                    // handed to LostItemsHandler. The subscription is tied to the presenter's
                    // disposables.
                    presenter.reservationLogic.fetchLostItemsLocation(
                        reservationId,
                        presenter.view,
                        LostItemsHandler(
                            presenter = presenter,
                            reservationId = reservationId
                        ),
                        MaintenanceHandler(presenter, 0)
                    ).addTo(presenter.disposables)
                }
            }
            else -> {
                val pinSheet = fragment as RefuelingPinErrorDialog

                pinSheet.dismiss()
            }
        }
    }
}

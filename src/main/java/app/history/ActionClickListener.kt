/*
 * Routes a click to one of three unrelated screens, picked by the integer type. Type 0 cancels the
 * reservation shown in history details. Type 1 posts an unknown pin error and closes the
 * refuelling pin dialog. Any other value resets the main flow from the scooter relocation sheet.
 * The fragment passed in must be the class that its type expects, or the cast throws
 * ClassCastException.
 */
package app.history

import android.view.View
import androidx.fragment.app.Fragment
import refuel.pinerror.RefuelingPinErrorDialog
import pl.calnenex.carsharing.ui.main.MainAction
import pl.calnenex.carsharing.ui.main.PinErrorAction
import hilt.fragment.search.ScooterRelocationFragment
import hilt.fragment.search.ScooterRelocationPresenter

class ActionClickListener(val fragment: Fragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val presenter = (fragment as HistoryDetailsFragment).mPresenter

                val reservation = presenter.reservation

                // No cancellation is requested while the presenter has no reservation loaded.
                if (reservation != null) {
                    val id = reservation.id
                    presenter.router?.cancelReservation(id)
                }
            }
            1 -> {
                val pinSheet = fragment as RefuelingPinErrorDialog
                val presenter = pinSheet.mPresenter
                presenter.view?.postEvent(PinErrorAction.Unknown)
                presenter.view?.close()
            }
            else -> {
                val refuelingSheet = fragment as ScooterRelocationFragment
                val presenter = refuelingSheet.getPresenter() as ScooterRelocationPresenter
                presenter.view?.postEvent(MainAction.Reset)
            }
        }
    }
}

/*
 * Runs one of two click actions, chosen by the kind code fixed at construction: 0 dismisses the
 * license series tip dialog, and any other value continues a car reservation through that
 * fragment's presenter. Kind and fragment must match, or the cast throws ClassCastException.
 */
package dialog

import android.view.View
import androidx.fragment.app.Fragment
import app.reservation5.CarReservationFragment
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.reservation.VehicleReservation
import pl.calnenex.carsharing.ui.main.ReservationAction
import reservation.ReservationPresenter

internal class FragmentClickListener(
    private val fragment: Fragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                (fragment as LicenseSeriesTipDialog).dismissAllowingStateLoss()
            }
            else -> {
                val presenter = (fragment as CarReservationFragment).mPresenter as ReservationPresenter
                // The reservation may be null; the type is then null too, so only the general
                // continue event is logged.
                val reservation: VehicleReservation? = presenter.reservationManager.getVehicleReservation()
                val type = reservation?.vehicleType
                val analytics = presenter.eventSink
                if (type == VehicleType.SCOOTER) {
                    analytics.logScooterReservationContinued()
                }
                analytics.logReservationContinued()
                // Analytics are logged before the start action is posted, and with no attached
                // view nothing is posted.
                presenter.view?.postEvent(ReservationAction.Start)
            }
        }
    }
}

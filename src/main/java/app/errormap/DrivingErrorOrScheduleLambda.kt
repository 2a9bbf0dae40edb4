/*
 * Runs one of two actions chosen by branch. Branch 0 hands the payload to DrivingErrorMapper and
 * returns its result. Any other value treats the payload as a SwitchProfilePaymentFragment, sends
 * its ProfilePaymentPresenter's view onward, then presses back on the host activity and returns
 * Unit.
 */
package app.errormap

import app.cards2.SwitchProfilePaymentFragment
import app.cards2.ProfilePaymentPresenter
import java.time.LocalDateTime
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.ui.futureReservation.ReservationViewState
import pl.calnenex.carsharing.ui.main.ReservationAction
import pl.express.traficar.R

public class DrivingErrorOrScheduleLambda(
    public val payload: Any?,
    private val branch: Int // 0 = driving error, otherwise leaving the payment screen
) : () -> Any? {
    public override fun invoke(): Any? {
        if (branch != 0) {
            val fragment = payload as SwitchProfilePaymentFragment
            var startDate: LocalDateTime? = null
            var hubId: Int? = null
            var classId: Int? = null
            var packageType: PackageType? = null
            var deliveryPrice: Double? = null
            // A missing arguments bundle or a missing flag counts as false, so those cases take
            // the rental branch below.
            if (fragment.arguments?.getBoolean("scheduleReservation") == true) {
                val presenter = fragment.presenter as ProfilePaymentPresenter
                val reservationSummary = presenter.reservationSummary
                if (reservationSummary != null) {
                    startDate = reservationSummary.startDate
                }
                hubId = reservationSummary?.hub?.id
                classId = reservationSummary?.vehicleClass?.id?.toInt()
                packageType = reservationSummary?.packageType
                deliveryPrice = reservationSummary?.deliveryPrice
                val view = presenter.view
                // All five summary fields must be present. A null summary leaves every one of them
                // null, so it shows the load-data error instead of booking.
                if (startDate != null && hubId != null && classId != null && packageType != null && deliveryPrice != null) {
                    view?.navigate(ReservationViewState.PackageBooking(classId, packageType, startDate, hubId, deliveryPrice))
                } else {
                    view?.showInfoRes(R.string.error_load_data)
                }
            } else {
                val presenter = fragment.presenter as ProfilePaymentPresenter
                val vin = presenter.rentalLogic.getVin()
                // With a VIN the view goes to the notice step for that vehicle; without one the
                // reservation flow ends.
                if (vin != null) {
                    presenter.view?.navigate(ReservationAction.Notice(vin))
                } else {
                    presenter.view?.navigate(ReservationAction.End)
                }
            }
            // Runs after either navigation. If the fragment has no activity, the safe call skips
            // it without error.
            fragment.activity?.onBackPressed()
            return Unit
        } else {
            return DrivingErrorMapper(payload).invoke()
        }
    }
}

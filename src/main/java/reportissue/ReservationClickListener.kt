/*
 * Click handler chosen by type: 0 closes the report-issue screen through its router, and 1 starts
 * extending a car reservation. Any other type logs that the filter was opened and posts a
 * session-ended event. The extension path tracks the vehicle type, builds the notification text
 * from the reservation's price list and posts an extend action carrying the paid-time values and a
 * ReservationInit bound to the presenter.
 */
package reportissue

import android.view.View
import app.maintenance.BaseScreenFragment
import carfilter.FilterFragment
import carfilter.FilterPresenter
import carfilter.FilterScreen
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.ui.main.MainAction
import pl.calnenex.carsharing.ui.main.MainSessionEvent
import pl.express.traficar.R
import reservation.ReservationInit
import reservation.ReservationPresenter
import reservation.ReservationView
import app.reservation5.CarReservationFragment
import pl.calnenex.carsharing.ui.reportIssue.ReportIssueFragment

class ReservationClickListener(val view: BaseScreenFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                (view as ReportIssueFragment).run {
                    with(mPresenter) {
                        // Does nothing when no router is set.
                        router?.closeScreen()
                    }
                }
            }

            1 -> {
                (view as CarReservationFragment).run {
                    with(mPresenter as ReservationPresenter) {
                        // Same manager object used below; each later read asks it for the current
                        // reservation again.
                        val reservationData = reservationManager
                        if (reservationData.getVehicleReservation()?.holdStarted == true) {
                            // A reservation whose hold has started is not extended, and no
                            // analytics or events are sent.
                            return
                        }
                        // Anything other than a scooter, including a missing reservation, is
                        // tracked as a car extension.
                        if (reservationManager.getVehicleReservation()?.vehicleType == VehicleType.SCOOTER) {
                            eventSink.trackScooterExtend()
                        } else {
                            eventSink.trackCarExtend()
                        }
                        val priceList = reservationManager.getVehicleReservation()?.priceList
                        // All three paid-time values come from the first package version only;
                        // each is null when the price list or its versions are missing.
                        val reservationPaidTimeDay = priceList?.priceListPackageVersion?.firstOrNull()?.paidReservationDay
                        val reservationPaidTimeNight = priceList?.priceListPackageVersion?.firstOrNull()?.paidReservationNight
                        val reservationPaidTime = priceList?.priceListPackageVersion?.firstOrNull()?.paidReservationCurrent
                        // The tooltip falls back to 0.15 when the current paid time is null, but
                        // the posted action still carries the raw, possibly null, values.
                        extendNotification = resources.getFormattedStringWithArg(
                            R.string.extended_reservation_notification_description,
                            resources.getFormattedString(
                                R.string.paid_reservation_tooltip,  reservationPaidTime ?: 0.15))
                        (view as ReservationView?)?.postEvent(
                            MainAction.ExtendReservation(
                                reservationPaidTimeDay,
                                reservationPaidTimeNight,
                                reservationPaidTime,
                                ReservationInit(this)
                            )
                        )
                    }
                }
            }

            else -> {
                (view as FilterFragment).run {
                    with(mPresenter as FilterPresenter) {
                        analyticsManager.logFilterOpened()
                        (view as FilterScreen?)?.postEvent(MainSessionEvent.SessionEnded)
                    }
                }
            }
        }


    }
}

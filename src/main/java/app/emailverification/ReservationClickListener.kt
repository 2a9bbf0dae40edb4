/*
 * Handles the verification dialog's skip button (action 0) and the reservation summary's booking
 * button (any other action). For the summary, a submission that is running or pending is continued
 * first. Otherwise the reservation is copied into the shared summary, and a package booking event
 * is posted when all five needed values exist; if any is missing, a load-data error is shown.
 */
package app.emailverification

import android.view.View
import androidx.fragment.app.Fragment
import app.businesstrip3.BusinessTripPresenter
import app.businesstrip3.ReservationSummaryFragment
import app.businesstrip3.ReservationView
import pl.calnenex.carsharing.ui.futureReservation.ReservationViewState
import pl.express.traficar.R

class ReservationClickListener(val fragment: Fragment, val action: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when(action){
            0 -> {
                fragment as EmailVerificationDialog
                val presenter = fragment.mPresenter
                (presenter.view as VerificationView?)?.showResendSuccess()
                presenter.analyticsManager.trackSkipClicked()
            }
            else -> {
                fragment as ReservationSummaryFragment
                val presenter = fragment.mPresenter as BusinessTripPresenter
                // Submitting takes precedence over a pending submit, and only that first case
                // passes true.
                if (presenter.submitting) presenter.submitBusinessTrip(true)
                else if (presenter.pendingSubmit) presenter.submitBusinessTrip(false)
                else {
                    presenter.analyticsManager.trackPackageBookingClicked()
                    // The summary is updated in place, and null reservation fields overwrite it
                    // with null.
                    presenter.scheduleReservationLogic.getReservationSummary().also { summary ->
                        val data = presenter.reservation
                        summary?.vehicleClass = data?.vehicleClass
                        summary?.startDate = data?.startDate
                        summary?.packageType = data?.packageType
                        summary?.hub = data?.hub
                        summary?.deliveryPrice = data?.deliveryPrice
                    }
                    val date = presenter.reservation?.startDate
                    val hubId = presenter.reservation?.hub?.id
                    val clazzId = presenter.reservation?.vehicleClass?.id?.toInt()
                    val review = presenter.reservation?.packageType
                    val price = presenter.reservation?.deliveryPrice

                    // Any single null, such as a reservation without a hub, shows the error
                    // instead of navigating.
                    if (date != null && hubId != null && clazzId != null && review != null && price != null) {
                        (presenter.view as ReservationView?)?.postEvent(ReservationViewState.PackageBooking(clazzId, review, date, hubId, price))
                    } else {
                        (presenter.view as ReservationView?)?.showInfoRes(R.string.error_load_data)
                    }
                }
            }
        }
    }
}

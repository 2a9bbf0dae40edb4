/*
 * Callback that turns a loaded business trip into one trip state on the presenter's view. A
 * reservation-enabled trip shows as started, with its end day and time put into a string resource.
 * Otherwise, accepted and awaiting trips show their start as formatted by DateFormatter. Nothing
 * happens when no view is bound.
 */
package app.carinfo

import app.format.DateFormatter
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem
import pl.calnenex.carsharing.data.api.zendaVex.TripStatus
import pl.express.traficar.R
import java.time.format.DateTimeFormatter

class BusinessTripItemHandler(private val presenter: CarMapPresenter) : (BusinessTripItem) -> Unit {
    override fun invoke(item: BusinessTripItem) {
        // The reservation flag is checked before the status. A null end date fills both
        // placeholders with empty strings. For example, an end of 14 March 09:05 gives "14.03" and
        // "09:05".
        if (item.reservationEnabled) {
            val endDateStr = item.endDate
            presenter.view?.showTripStarted(
                presenter.resourceProvider.getFormattedString(
                    R.string.business_trip_end_date_string,
                    endDateStr?.format(DateTimeFormatter.ofPattern("dd.MM")) ?: "",
                    endDateStr?.format(DateTimeFormatter.ofPattern("HH:mm")) ?: ""
                )
            )
        } else {
            // Any other status leaves the view unchanged, whereas
            // CarMapPresenter.onBusinessTripLoaded shows the no-trips state for these.
            when (item.status) {
                TripStatus.ACCEPTED -> {
                    val startDateStr = item.startDate
                    presenter.view?.showAcceptedTrip(
                        DateFormatter.formatDateTime(
                            presenter.resourceProvider,
                            startDateStr
                        )
                    )
                }

                TripStatus.AWAITING_ACCEPTANCE -> {
                    val startDateStr = item.startDate
                    presenter.view?.showAwaitingTrip(
                        DateFormatter.formatDateTime(
                            presenter.resourceProvider,
                            startDateStr
                        )
                    )
                }

                else -> {}
            }
        }
    }
}

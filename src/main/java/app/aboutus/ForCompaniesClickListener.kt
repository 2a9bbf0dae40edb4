/*
 * Handles a click by action code for three fragment types. Code 0 opens the for_companies_link
 * string on AboutUsFragment. Code 1 drives the reservation view of MobilityHubItemPresenter. Any
 * other code opens the RadarTime start-date picker.
 */
package app.aboutus

import android.view.View
import app.maintenance.BaseScreenFragment
import java.time.LocalDateTime
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation
import pl.calnenex.carsharing.ui.futureReservation.ReservationEvent
import pl.calnenex.carsharing.ui.futureReservation.ReservationViewState
import pl.express.traficar.R
import radar.time.RadarTimeFragment
import radar.time.RadarTimePresenter
import hilt.fragment.detail.MobilityHubItemFragment
import hilt.fragment.detail.MobilityHubItemPresenter

class ForCompaniesClickListener(val target: BaseScreenFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        when (action) {
            0 -> {
                val fragment = target as AboutUsFragment
                fragment.mPresenter.apply {
                    this.view?.openLink(resourceProvider.getString(R.string.for_companies_link))
                }
            }
            1 -> {
                val fragment = target as MobilityHubItemFragment
                (fragment.getPresenter() as MobilityHubItemPresenter).apply {
                    // Retried and then Dismissed are sent in that order before the hub result.
                    // When selectedItem is null, only these two events are sent.
                    this.view?.dispatch(ReservationEvent.Retried)
                    this.view?.dispatch(ReservationEvent.Dismissed)
                    // The parking id is converted with toInt() and stays null when the item has no
                    // parking or no id. Title, address and coordinates follow in HubLocation's
                    // constructor order.
                    selectedItem?.let { item ->
                        this.view?.dispatch(ReservationViewState.HubReturned(HubLocation(
                            item.parking?.id?.toInt(), item.title, item.addressDescription, item.latitude, item.longitude)))
                    }
                }
            }
            else -> {
                val fragment = target as RadarTimeFragment
                (fragment.getPresenter() as RadarTimePresenter).apply {
                    // Uses the radar's startDate, or the current time when it is absent; true
                    // marks the start-date picker.
                    val startDate = radarLogic.getRadar()?.startDate ?: LocalDateTime.now()
                    this.view?.showDatePicker(true, startDate)
                }
            }
        }
    }
}

/*
 * Handles clicks for two screens, chosen by the action code. Action 0 dispatches the reservation
 * presenter's price package with the reserved vehicle type. Any other value logs the radar as
 * closed and closes the radar summary with a result.
 */
package app.reservation5

import android.view.View
import app.maintenance.BaseScreenFragment
import app.radar.RadarSummaryFragment
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.ui.main.MainAction
import reservation.ReservationPresenter

class ActionClickListener(val owner: BaseScreenFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                owner as CarReservationFragment
                val presenter = owner.mPresenter as ReservationPresenter
                // With no vehicle reservation, or a null vehicle type, VehicleType.CAR is sent.
                presenter.view?.dispatch(
                    MainAction.PriceVehicleSelected(
                        presenter.pricePackage,
                        presenter.reservationManager.getVehicleReservation()?.vehicleType ?: VehicleType.CAR
                    )
                )
            }
            else -> {
                owner as RadarSummaryFragment
                owner.mPresenter.analyticsManager.logRadarClosed()
                owner.mPresenter.router?.closeWithResult()
            }
        }

    }
}

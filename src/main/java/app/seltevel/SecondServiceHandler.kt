/*
 * Handles a driver-support reply for the second service car. When one is present it shows it and
 * subscribes to rental status; otherwise it warns that no cars are available.
 */
package app.seltevel

import app.callbacks.ReservationEndHandler
import app.maintenance.LegacyBasePresenter
import pl.calnenex.carsharing.data.api.maintenance.DriverSupport
import pl.express.traficar.R
import io.reactivex.rxjava3.kotlin.addTo

class SecondServiceHandler(private val presenter: CarMaintenancePresenter) :
    (DriverSupport) -> Unit {
    override fun invoke(driverSupport: DriverSupport) {
        val secondCar = driverSupport.secondServiceCarDto

        if (secondCar != null) {
            // Shows the second car's panel before the status subscription starts.
            presenter.updateSecondService(secondCar)
            // Added only to `disposables`, not to `statusDisposable`, so it stays active alongside
            // any subscription `loadDriverSupport` creates.
            presenter.rentalLogic.observeRentalStatus(
                    presenter.view,
                    ReservationEndHandler(
                        presenter = presenter as LegacyBasePresenter<Any?, Any?>,
                        kind = 1,
                    )
                ).addTo(presenter.disposables)
        } else presenter.view?.showWarningRes(R.string.driver_fetch_no_cars_available_error)
    }
}

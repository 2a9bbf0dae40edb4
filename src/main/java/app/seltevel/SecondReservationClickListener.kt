/*
 * Handles the second-reservation click. It posts a second reservation, and on success subscribes
 * to rental status so the reservation's end is handled.
 */
package app.seltevel

import android.view.View
import app.callbacks.ReservationEndHandler
import app.maintenance.LegacyBasePresenter
import pl.express.traficar.R
import io.reactivex.rxjava3.kotlin.addTo

class SecondReservationClickListener(private val presenter: MaintenanceStartFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val currentPresenter = presenter.presenter
        (with(currentPresenter) {
                maintenanceLogic.postDriverSecondReservation(
                    view = view,
                    onSuccessCallback = {

                        rentalLogic.observeRentalStatus(
                                view,
                                ReservationEndHandler(
                                    presenter = currentPresenter as LegacyBasePresenter<Any?, Any?>,
                                    kind = 1,
                                )
                            ).addTo(disposables)

                    },
                    onFailure = { err ->
                        view?.showWarningRes(R.string.driver_fetch_no_cars_available_error)
                    },
                )
            }).addTo(currentPresenter.disposables)
    }
}

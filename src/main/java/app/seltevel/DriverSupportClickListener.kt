package app.seltevel

import android.view.View

/**
 * Reloads driver support before leaving, and the handlers decide whether the screen finishes or
 * warns.
 */
class DriverSupportClickListener(private val presenter: MaintenanceStartFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val currentPresenter = presenter.presenter as SelteVelPresenter
        eb.a_2.a(
            with(currentPresenter) {
                maintenanceLogic.getDriverSupport(
                    view = view,
                    successHandler = DriverSupportHandler(currentPresenter),
                    errorHandler = DriverSupportErrorHandler(currentPresenter)
                )
            },
            currentPresenter.compositeDisposable
        )
    }
}

/*
 * On click, reloads driver support and routes the result to the success and error handlers.
 */
package app.seltevel

import android.view.View
import io.reactivex.rxjava3.kotlin.addTo

class DriverSupportClickListener(private val presenter: MaintenanceStartFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val currentPresenter = presenter.presenter
        (with(currentPresenter) {
                maintenanceLogic.getDriverSupport(
                    view = view,
                    onSuccessCallback = DriverSupportHandler(currentPresenter),
                    onFailure = DriverSupportErrorHandler(currentPresenter)
                )
            }).addTo(currentPresenter.disposables)
    }
}

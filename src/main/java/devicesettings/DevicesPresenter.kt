/*
 * Loads the user's logged-in devices when a view attaches, splits them by isCurrentDevice into the
 * two lists the view shows, and decides whether ending the other sessions is offered.
 * EndSessionsClickListener reads accountLogic, analyticsSecurityManager, router and disposables
 * directly from this presenter.
 */
package devicesettings

import account.AccountService2
import analytics.AnalyticsSecurityManager
import callbacks.Consumer
import javax.inject.Inject
import app.maintenance.ScreenPresenter
import pl.calnenex.carsharing.util.api.devices.DevicesRequestImpl
import app.reservation2.ReservationManager
import app.resources.MapViewState
import io.reactivex.rxjava3.kotlin.addTo

class DevicesPresenter @Inject constructor(
    val accountLogic: AccountService2,
    val rentalLogic: ReservationManager,
    val config: MapViewState,
    val devicesRequest: DevicesRequestImpl,
    val analyticsSecurityManager: AnalyticsSecurityManager
) : ScreenPresenter<DevicesView, DevicesNavigator>() {

    override fun attachView(view: DevicesView) {
        super.attachView(view)

        analyticsSecurityManager.logDevicesScreenOpened()
        // The button stays hidden until the list arrives, so it is not offered before it is known
        // whether other sessions exist.
        this.view?.setEndSessionsVisible(false)
        devicesRequest.getLoggedDevices(
            this@DevicesPresenter.view,
            { userLoggedDevices ->
                analyticsSecurityManager.logDevicesLoaded()
                val devices = userLoggedDevices.userDevices
                this@DevicesPresenter.view?.showDevices(
                    currentDevice = devices.filterTo(ArrayList()) { device -> device.isCurrentDevice },
                    otherDevices = devices.filterTo(ArrayList()) { device -> !device.isCurrentDevice }
                )

                // Ending sessions only makes sense when other devices are logged in
                if (devices.isEmpty() || devices.size == 1 && devices.single().isCurrentDevice)
                    // && binds tighter than ||. For example, [current] hides the button, while
                    // [current, other] or a single non-current device shows it.
                    this@DevicesPresenter.view?.setEndSessionsVisible(false)
                else
                    this@DevicesPresenter.view?.setEndSessionsVisible(true)
            },
            Consumer(this, 1)
        ).addTo(disposables)
    }
}

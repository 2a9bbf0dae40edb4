/*
 * Screen contract the maintenance presenter drives. It covers car and second-car info, hold or
 * rent minutes, service progress, and loading and error states. Screen-level events go out through
 * `postEvent`.
 */
package app.seltevel

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent

interface CarMaintenanceView : ScreenView2 {
    fun showContent()
    /**
     * Registration number and car name may be null when the reservation carries no car data.
     */
    fun showCarInfo(orderNumber: String, regNumber: String?, model: String, location: String, carName: String?)
    fun showSecondServiceCar(orderNumber: String, carModelName: String, location: String, carName: String?)
    fun showHoldTime(minutes: String, minuteText: String)
    fun showRentTime(minutes: String, minuteText: String)
    fun showServicesProgress(completedServices: Int, totalServices: Int)
    fun showServicesCompleted(completedServices: Int, totalServices: Int)
    fun showAllServicesCompleted()
    fun hideServiceInfo()
    fun showHoldTimer()
    /**
     * The count is passed through as received and may be null.
     */
    fun showCarsLeftToService(carsLeft: Int?)
    fun showNoServiceCar()
    fun showReservedCarInfo()
    fun setLoading(isLoading: Boolean)
    override fun hideLoading()
    fun showLoadError()
    /** Same as [postEvent]: the host activity handles the maintenance event. */
    fun handleEvent(event: MaintenanceEvent) = postEvent(event)
}

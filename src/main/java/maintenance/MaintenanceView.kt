/*
 * Display operations a maintenance screen implements on top of ScreenView2, covering feedback such
 * as messages, errors and loading, the maintenance item list with its photo states, and vehicle,
 * pricing and timer details. showLoading and hideProgress redeclare ScreenView2 members without
 * bodies.
 */
package maintenance

import app.maintenance.ScreenView2

import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.common.CarClosingError
import pl.calnenex.carsharing.data.common.MaintenanceItem

interface MaintenanceView : ScreenView2 {

    fun showMessage(message: String)
    fun showError(title: String?, message: String?)
    fun showEmpty()
    fun showMaintenanceItems(items: List<MaintenanceItem>)
    fun showClosingError(error: CarClosingError)
    override fun showLoading()
    override fun hideProgress()
    fun showPhotoState(photoId: String, isAdded: Boolean)
    fun showTitle(title: Int)
    fun showCounter(counter: Int)
    fun showVehicleInfo(id: Long?, type: VehicleType?)
    fun showDone()
    fun showCommentAndPricing(comment: String, pricing: String)
    fun showPricing(pricing: Double)
    fun showCarInfo(sideNumber: String?, registrationNumber: String?)
    fun showTimer(timeStr: String)
}

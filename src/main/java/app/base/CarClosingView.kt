/*
 * View contract for closing a car, extending DialogHost with permission and rationale prompts,
 * closing and finish errors, a location switch and reservation-active and finish signals.
 */
package app.base

import app.maintenance.DialogHost
import pl.calnenex.carsharing.data.common.CarClosingError

interface CarClosingView : DialogHost {
    fun showPermissionDenied()
    fun showRationale(title: String, subtitle: String)
    fun showClosingError(error: CarClosingError)
    fun setLocationEnabled(enabled: Boolean)
    fun onReservationActive()
    override fun hideProgress()
    fun showFinishError()
    fun onFinishRequested()
}

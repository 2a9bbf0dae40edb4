/*
 * Screen contract for the maintenance flow, extending BaseView with messages, loading, error and
 * empty states, dialog closing, screen finish, service picker and additional-service display,
 * button state, payment results and phone verification.
 */
package app.base

import app.maintenance.BaseView
import pl.calnenex.carsharing.data.common.pro.SolveToAdditionalServiceType

interface MaintenanceView : BaseView {
    fun showMessage(title: String, message: String)
    fun showLoading()
    /**
     * Redeclared from BaseView so it is part of this contract.
     */
    override fun showEmptyState()
    fun showServiceError()
    /** Shows the relocation zone's map (not the loader DialogHost.showProgress stands for). */
    fun showRelocationZone()
    fun closeDialog()
    fun finishScreen()
    fun hideContent()
    fun openServicePicker()
    fun updateButtons(isComplete: Boolean, isVisible: Boolean)
    fun showReservationInfo()
    fun showAdditionalService(additionalService: SolveToAdditionalServiceType)
    fun showCancelled()
    fun showTitleRes(titleRes: Int)
    fun showErrorRes(error: Int)
    fun showMaintenanceDone()
    fun showNoConnection()
    fun showPaymentResult()
    fun onRetry()
    fun showPhoneVerification(phoneNumber: String, force: Boolean, refueling: Boolean)
}

/*
 * Declares the retry, back, filter, confirm and cancel callbacks that a ride screen's actions
 * listener implements.
 */
package app.login

import app.maintenance.BaseView

interface RideActionsListener : BaseView {

    fun onRetryClicked()

    fun onBackPressed()

    fun onFilterClicked()

    fun onConfirmClicked()

    fun onCancelClicked()
}

/*
 * Declares what a radar screen must show, namely messages, errors, a dialog whose neutral text may
 * be null, and loading, empty and content states, plus retry and refresh hooks.
 */
package app.listeners

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2

interface RadarView : BottomSheetController, ScreenView2 {
    fun showReservationOff()
    fun showMessage(message: String)
    fun showError()
    fun showDialog(title: String, message: String, positiveText: String, negativeText: String, neutralText: String?)
    fun onRetry()
    override fun showEmptyState()
    override fun showLoading()
    override fun hideLoading()
    fun showContent()

    fun refreshRadar()
}

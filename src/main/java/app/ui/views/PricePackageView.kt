package app.ui.views

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.car.PricePackageVersion

/**
 * Screen contract for choosing price packages, including tabs, form errors and date and time
 * pickers.
 */
interface PricePackageView : ScreenView2 {
    fun showError()
    fun showContent()
    fun showPricePackages(packages: List<PricePackageVersion>)
    fun setLoading(loading: Boolean)
    fun showFormError()
    fun setSelectedTab(position: Int)
    fun onBackPressed()
    fun showDatePicker()
    fun showTimePicker()
    /** Private trip chosen while the user has no connected private account. */
    fun showUserNotConnected()
    /** Private trip chosen while the account may not rent privately. */
    fun showUnableToRent()
    /** Private trip chosen while the private account's data is incomplete. */
    fun showDataNotCompleted()
    /** Private trip allowed: the warning and the pricing are shown. */
    fun showPrivateTripWarning()
    /** Opens the settings at account switching, to connect a private account. */
    fun openAccountSwitching()
    /** Enables confirm once the form can be submitted. */
    fun setConfirmButtonEnabled(isEnabled: Boolean)
    /** Marks the price package at position as the selected one. */
    fun setSelectedPackage(position: Int)
    /** Returns from the trip flow to its first step. */
    fun hideEmptyState()
}

/*
 * Declares the screen operations that can be driven from outside: ratings, enabling swipe, buttons
 * and flags, loading, empty, error and success states, messages, dialogs and navigation. Every
 * member is abstract, so an implementation must supply each one.
 */
package solveto.view

import app.maintenance.BaseView
import pl.calnenex.carsharing.data.api.solveto.SolveToActionType
import pl.calnenex.carsharing.data.api.solveto.SolveToProfileRatingRespose

interface SolveToView : BaseView {

    /**
     * Any of the three ratings may be null.
     */
    fun showRatings(first: Double?, second: Double?, third: Double?)

    fun setSwipeEnabled(bool: Boolean)

    fun setEnabled(bool: Boolean)

    fun setButtonsEnabled(isStartEnabled: Boolean, isChargeEnabled: Boolean)

    fun setFlags(isFlagAll: Boolean, isFlagNow: Boolean)

    fun refreshRating()

    fun setRatingVisible(visible: Boolean)

    fun setActive(active: Boolean)

    fun showLoading()

    override fun hideProgress()

    fun showRetry4()

    fun showEmpty()

    fun clearFields()

    fun showSuccess()

    fun showMessage(message: String, isStart: Boolean, isEarlier: Boolean)

    /**
     * Both the action type and the response may be null.
     */
    fun onActionResult(actionType: SolveToActionType?, response: SolveToProfileRatingRespose?)

    fun setRefreshing(bool: Boolean)

    fun dismiss()

    fun showDialog()

    fun showRatingDialog()

    fun setVisible(visible: Boolean)

    fun showError()

    fun reload()

    /**
     * Shows the management screen with the three discounts; Reset sends all three as null.
     */
    fun onLocationChanged(refuellingDiscount: Double?, cleaningDiscount: Double?, relocationDiscount: Double?)

    fun navigateBack()

    /** Leaves the current screen for the one below it. */
    fun goBack()

    fun showRefuelingInfo(fullfilled: Boolean)

    fun showRelocationDeclared()

    fun onCancelClicked()

}

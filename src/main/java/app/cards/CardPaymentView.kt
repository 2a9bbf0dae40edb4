/*
 * Declares payment card screen actions on top of NavigationRouter, including dialogs and errors.
 */
package app.cards

import app.maintenance.NavigationRouter

interface CardPaymentView : NavigationRouter {
    fun hideLoading()

    fun showAddCard()

    fun showDeleteDialog()

    fun showError(message: String)

    fun showSetDefaultDialog()
}

/*
 * Runs one action chosen by kind. Kind 0 registers the local notification listener, and kind 1
 * runs an InvoiceClickAction. Any other kind closes the documents screen of a UserDataPresenter.
 */
package app.callbacks

import app.invoice.InvoiceClickAction
import driver.documents.UserDataPresenter
import pl.calnenex.carsharing.ui.main.MainPresenter

class MultiActionRunner(val target: Any, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                (target as MainPresenter).analyticsRegistrationManager.registerLocalNotificationListener()
            }
            1 -> {
                (target as InvoiceClickAction).invoke()
            }
            else -> {
                val presenter = target as UserDataPresenter
                // Tracking comes first and always runs, even when no view or router is attached.
                presenter.analyticsManager.trackDocumentsClosed()
                presenter.view?.hideLoadingIndicator()
                presenter.router?.closeDocuments()
            }
        }
    }
}

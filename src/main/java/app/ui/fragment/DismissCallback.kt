/*
 * Routes skip through the presenter's router, which does nothing while no router is set.
 */
package app.ui.fragment

class DismissCallback(private val dialog: CollectiveInvoiceDialog) :
    () -> Unit {
    override fun invoke() {
        dialog.presenter.router?.showConfirmation()
    }
}

/*
 * Navigation contract for the invoice screen, adding the collective-invoice dialog.
 */
package app.invoice2

import app.maintenance.NavigationRouter

interface InvoiceRouter : NavigationRouter {
    fun showCollectiveInvoiceDialog()
}

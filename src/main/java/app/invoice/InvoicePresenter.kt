/*
 * Holds the invoice request and the current screen state, which InvoiceFragment reads and replaces
 * when invoices load or fail.
 */
package app.invoice

import app.maintenance.ScreenPresenter
import javax.inject.Inject
import pl.calnenex.carsharing.data.main.RideInvoiceItem
import pl.calnenex.carsharing.util.api.invoice.InvoiceRequestImpl

class InvoicePresenter @Inject constructor(
  val invoiceRequest: InvoiceRequestImpl,
) : ScreenPresenter<InvoiceView, Any?>() {
  var state: RideInvoiceItem = RideInvoiceItem(
    invoicesList = emptyList(),
    onItemClicked = { },
  )
}

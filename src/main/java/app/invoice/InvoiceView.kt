/*
 * Calls the presenter side makes: show new invoice state, or download one invoice file.
 */
package app.invoice

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.main.RideInvoiceItem

interface InvoiceView : ScreenView2 {
  fun showInvoice(newState: RideInvoiceItem)

  fun downloadInvoice(
    fileUrl: String,
    fileName: String,
  )
}

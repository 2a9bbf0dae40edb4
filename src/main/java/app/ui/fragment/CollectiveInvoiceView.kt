/*
 * Dialog contract; the presenter's router calls showConfirmation when skip is clicked.
 */
package app.ui.fragment

import app.maintenance.BottomSheetHost

interface CollectiveInvoiceView : BottomSheetHost {
    fun showConfirmation()
}

/*
 * Holds two collective-invoice flags, both false unless set otherwise.
 */
package pl.calnenex.carsharing.data.main

data class CollectiveInvoiceState(
    val isCollectiveInvoiceDeclared: Boolean = false,
    val isCollectiveInvoiceAvailableToUser: Boolean = false
)

package pl.calnenex.carsharing.data.main

/**
 * Equality also compares the callback, which for lambdas is usually by reference.
 */
data class RideInvoiceItem(
    val invoicesList: List<Invoice>,
    val onItemClicked: (Int) -> Unit
)

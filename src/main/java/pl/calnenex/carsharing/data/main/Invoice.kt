/*
 * Invoice file URL and id; distinct from the registration API's Invoice.
 */
package pl.calnenex.carsharing.data.main

data class Invoice(
        val invoiceFileUrl: String,
        val invoiceId: String
)

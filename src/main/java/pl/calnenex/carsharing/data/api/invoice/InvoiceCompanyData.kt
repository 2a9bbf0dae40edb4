/*
 * Holds exactly one InvoiceData record under the property subjects, with nothing else.
 */
package pl.calnenex.carsharing.data.api.invoice

class InvoiceCompanyData(
    val subjects : InvoiceData,
)

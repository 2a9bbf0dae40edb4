/*
 * Groups a company's identifiers, status and address parts as sixteen non-null String fields; as a
 * data class it gets value-based equals, hashCode and copy.
 */
package pl.calnenex.carsharing.data.api.invoice

data class InvoiceData(
    val regon: String,
    val nip: String,
    val nipStatus: String,
    val name: String,
    val province: String,
    val district: String,
    val municipality: String,
    val city: String,
    val postcode: String,
    val street: String,
    val houseNr: String,
    val flatNr: String,
    val type: String,
    val silosId: String,
    val closeBusinessDate: String,
    val postCity: String)

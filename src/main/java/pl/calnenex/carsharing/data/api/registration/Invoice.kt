/*
 * Holds nullable company invoice address and tax fields.
 */
package pl.calnenex.carsharing.data.api.registration

data class Invoice(
    var companyName: String?,
    var nip: String?,
    var street: String?,
    var houseNr: String?,
    var flatNr: String?,
    var postcode: String?,
    var city: String?,
    var country: String?
)

/**
 * House "12" with flat "3" gives "12/3"; a null or empty flat gives just the house, or an empty
 * string when the house is null.
 */
val Invoice.houseAndFlatNumber: String
    get() = if(flatNr.isNullOrEmpty()) houseNr ?: "" else "$houseNr/$flatNr"

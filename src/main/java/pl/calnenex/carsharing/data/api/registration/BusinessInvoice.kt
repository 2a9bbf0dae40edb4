/*
 * Mutable invoice details in which every field is nullable except country, which defaults to "PL"
 * when it is not given.
 */
package pl.calnenex.carsharing.data.api.registration

data class BusinessInvoice(
    var name: String?,
    var nip: String?,
    var street: String?,
    var buildingNumber: String?,
    var postCode: String?,
    var city: String?,
    var country: String = "PL"
)

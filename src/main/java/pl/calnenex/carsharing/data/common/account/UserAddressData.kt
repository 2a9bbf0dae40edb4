/*
 * Mutable address holder without a phone number; every field is nullable except country, which
 * defaults to "PL".
 */
package pl.calnenex.carsharing.data.common.account

data class UserAddressData(
    var street: String? = null, var streetNo: String? = null, var flatNo: String? = null,
    var city: String? = null, var postCode: String? = null, var country: String = "PL"
)

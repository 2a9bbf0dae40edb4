/*
 * Immutable address record whose six fields, including phone number, all default to null.
 */
package pl.calnenex.carsharing.data.common.account

data class Address(
    val street: String? = null,
    val streetNo: String? = null,
    val flatNo: String? = null,
    val city: String? = null,
    val postCode: String? = null,
    val phoneNo: String? = null
)

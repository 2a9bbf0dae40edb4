/*
 * Holds optional address parts and a phone number; each omitted field stays null.
 */
package pl.calnenex.carsharing.data.api.account

data class UpdateUserDataRequest(
    val street: String? = null,
    val streetNo: String? = null,
    val flatNo: String? = null,
    val city: String? = null,
    val postCode: String? = null,
    val phoneNo: String? = null
)

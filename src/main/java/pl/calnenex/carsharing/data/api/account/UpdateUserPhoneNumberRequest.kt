/*
 * Wraps a single optional phone number string that defaults to null.
 */
package pl.calnenex.carsharing.data.api.account

data class UpdateUserPhoneNumberRequest(
    val phoneNo: String? = null
)

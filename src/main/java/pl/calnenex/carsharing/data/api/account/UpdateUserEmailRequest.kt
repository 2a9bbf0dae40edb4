/*
 * Wraps a single optional email string that defaults to null.
 */
package pl.calnenex.carsharing.data.api.account

data class UpdateUserEmailRequest(
    val email: String? = null
)

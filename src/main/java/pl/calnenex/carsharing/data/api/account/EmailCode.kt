/*
 * Wraps one code string, so it serializes as an object with a code field.
 */
package pl.calnenex.carsharing.data.api.account

data class EmailCode(
    val code: String
)

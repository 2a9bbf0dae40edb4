/*
 * Wraps a single email string, so it serializes as an object with one email field.
 */
package pl.calnenex.carsharing.data.api.account

data class CompanyEmail(
    val email: String
)

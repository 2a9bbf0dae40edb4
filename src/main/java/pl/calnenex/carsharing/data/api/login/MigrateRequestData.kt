/*
 * Bundles a nullable email, password and device token for an account migration request.
 */
package pl.calnenex.carsharing.data.api.login

data class MigrateRequestData(
    val email: String?,
    val password: String?,
    val deviceToken: String?
)

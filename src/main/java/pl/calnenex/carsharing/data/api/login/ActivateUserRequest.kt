/*
 * Holds the nullable email address sent to activate a user account.
 */
package pl.calnenex.carsharing.data.api.login

class ActivateUserRequest(
    val email: String?
)

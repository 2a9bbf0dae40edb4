/*
 * Request body that carries only the email address.
 */
package pl.calnenex.carsharing.data.api.remindPassword

data class GeneratePasswordRequestData(private val email: String)

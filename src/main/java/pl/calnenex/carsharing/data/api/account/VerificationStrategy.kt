/*
 * One verification strategy, with a description, a type string and a web-view flag.
 */
package pl.calnenex.carsharing.data.api.account

data class VerificationStrategy(
    val description: String,
    val type: String,
    val webViewEnabled: Boolean
)

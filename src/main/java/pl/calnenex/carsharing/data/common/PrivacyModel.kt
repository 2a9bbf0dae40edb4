/*
 * Three boolean flags, each false by default, in a Serializable data class.
 */
package pl.calnenex.carsharing.data.common

data class PrivacyModel(
    val adTypePush: Boolean = false,
    val adTypeEmail: Boolean = false,
    val adTypeTextMessage: Boolean = false
) : java.io.Serializable

/*
 * Mutable consent flags and optional promo code, all defaulting to false or null.
 */
package pl.calnenex.carsharing.data.common

data class RegulationsModel(
    var assentAgreement: Boolean = false,
    var adTypePush: Boolean = false,
    var adTypeEmail: Boolean = false,
    var adTypeTextMessage: Boolean = false,
    var promoCode: String? = null,
)

/*
 * Holds three optional consent flags, each of which is null unless given explicitly.
 */
package pl.calnenex.carsharing.data.api.account

data class MarketingAgreement(
    val marketingAgreement01: Boolean? = null,
    val marketingAgreement02: Boolean? = null,
    val marketingAgreement03: Boolean? = null
)

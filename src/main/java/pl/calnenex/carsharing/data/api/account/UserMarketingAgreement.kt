/*
 * Wraps one marketing agreement under the userMarketingAgreement field name.
 */
package pl.calnenex.carsharing.data.api.account

data class UserMarketingAgreement(
    val userMarketingAgreement: MarketingAgreement
)

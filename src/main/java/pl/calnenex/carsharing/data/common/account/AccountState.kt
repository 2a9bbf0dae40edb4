/*
 * Enumerates five account states: UNKNOWN, plain private or business, and combined variants.
 */
package pl.calnenex.carsharing.data.common.account

enum class AccountState {
    UNKNOWN,
    PRIVATE,
    BUSINESS,
    PRIVATE_WITH_BUSINESS,
    BUSINESS_WITH_PRIVATE
}

/*
 * Holds one account profile's name, email, account type, and selected and active flags.
 */
package pl.calnenex.carsharing.data.api.account

import pl.calnenex.carsharing.data.common.account.AccountType

data class UserProfile(
    val name: String,
    val email: String,
    val type: AccountType,
    val isSelected: Boolean,
    val isActive: Boolean,
)

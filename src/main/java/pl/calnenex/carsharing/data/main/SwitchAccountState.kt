/*
 * Holds read-only state for switching accounts: whether it is visible, whether a private profile
 * is connected, and the index of the selected profile.
 */
package pl.calnenex.carsharing.data.main

import pl.calnenex.carsharing.data.api.account.UserProfile

/**
 * With the defaults, index 0 points past the empty profile list until profiles are supplied.
 */
data class SwitchAccountState(
    val visibility: Boolean = false,
    val privateProfileConnected: Boolean = false,
    val selectedProfileIndex: Int = 0,
    val userProfiles: List<UserProfile> = listOf<UserProfile>()
)

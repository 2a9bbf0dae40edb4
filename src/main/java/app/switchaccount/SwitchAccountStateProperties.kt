package app.switchaccount

import pl.calnenex.carsharing.data.common.account.AccountType
import pl.calnenex.carsharing.data.main.SwitchAccountState

/** The profiles the switcher lists: all of the user's profiles. */
val SwitchAccountState.activeProfileList
    get() = userProfiles

/** A private account can be registered while the user has no private (normal user) profile. */
val SwitchAccountState.isRegistrationAvailable
    get() = userProfiles.none { it.type == AccountType.NORMAL_USER }

/** A private profile can be connected while none is. */
val SwitchAccountState.isConnectAccountAvailable
    get() = !privateProfileConnected

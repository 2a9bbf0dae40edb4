/*
 * Binds one profile to a SwitchAccountHandler, so clicking a row forwards exactly that profile.
 */
package app.switchaccount

import pl.calnenex.carsharing.data.api.account.UserProfile

class ProfileCallback(val onSelect: SwitchAccountHandler, val profile: UserProfile) :
    () -> Unit {
    override fun invoke() {
        onSelect.invoke(profile)
    }
}

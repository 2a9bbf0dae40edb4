/*
 * Turns a no-argument click into a call that passes the stored profile's email to the given
 * SwitchAccountActionHandler.
 */
package app.switchaccount

import pl.calnenex.carsharing.data.api.account.UserProfile

class EmailCallback(val callback: SwitchAccountActionHandler, val profile: UserProfile) :
    () -> Unit {
    override fun invoke() {
        callback.invoke(profile.email)
    }
}

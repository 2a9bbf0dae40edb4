/*
 * A no-op UserState handler: invoking it with any state does nothing.
 */
package app.cards

import pl.calnenex.carsharing.data.api.account.UserState

object UserStateListener : (UserState) -> Unit {
    override fun invoke(userState: UserState) {
    }
}

/*
 * A user-state handler that accepts any UserState and ignores it.
 */
package app.welcome

import pl.calnenex.carsharing.data.api.account.UserState

object UserStateListener : Function1<UserState, Unit>{
    override fun invoke(state: UserState) {

    }
}

/*
 * A pass-through Rx Function that stores each UserState on the owning AccountController, then
 * returns the same instance unchanged downstream.
 */
package account

import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.data.api.account.UserState

class UserStateStorer(private val owner: AccountController) : Function<UserState, UserState> {
    override fun apply(userState: UserState): UserState {
        owner.storeUserState(userState)
        return userState
    }
}

/*
 * Maps user state to the email of the first normal-user profile, or to an empty string when there
 * is none. A single shared instance serves the email fetch in PresenterAction.
 */
package app.belrerio

import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.data.api.account.UserState
import pl.calnenex.carsharing.data.common.account.AccountType

class UserEmailMapper<T, R> : Function<UserState, String> {

    companion object {
        val instance = UserEmailMapper<Any, Any>()
    }

    override fun apply(userState: UserState): String {
        return userState.userDetails.userProfiles.find { it.type == AccountType.NORMAL_USER }?.email
            ?: ""
    }
}

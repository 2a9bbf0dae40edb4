/*
 * Maps a UserState to its first name, giving an empty string when that name is null.
 */
package account

import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.data.api.account.UserState

object FirstNameMapper : Function<UserState, String> {
    override fun apply(userState: UserState): String =
        userState.userDetails.firstName ?: ""
}

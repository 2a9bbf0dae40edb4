/*
 * Reacts to any user state by showing the loading indicator; the state value itself is not read.
 */
package accountform

import pl.calnenex.carsharing.data.api.account.UserState

class UserStateLambda(
    private val owner: CardInfoPresenter
) : (UserState) -> Unit {


    override fun invoke(u: UserState) {

        (owner.view as AccountFormView?)?.showLoading()
    }
}

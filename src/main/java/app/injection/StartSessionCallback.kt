/*
 * Handles a successful start-up user fetch. It marks the requests finished and the user logged in,
 * and sets isDriver only for the DRIVER account type. It then refreshes the map config and tries
 * to route.
 */
package app.injection

import pl.calnenex.carsharing.data.api.account.UserState
import pl.calnenex.carsharing.data.api.account.UserType

class StartSessionCallback(
        private val presenter: StartPresenter
) : (UserState) -> Unit {

    override fun invoke(state: UserState) {
        with (presenter) {
            requestsFinished = true
            isLoggedIn = true
            isDriver = (state.userDetails.accountType == UserType.DRIVER)

            config.refresh()
            proceedIfReady()
        }
    }
}

/*
 * Success callback for the user state. It flags the requests finished and the user logged in,
 * derives isDriver from accountType equalling DRIVER, refreshes the config, and then calls
 * proceedIfReady.
 */
package app.injection

import pl.calnenex.carsharing.data.api.account.UserState
import pl.calnenex.carsharing.data.api.account.UserType

class StartUserStateCallback(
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

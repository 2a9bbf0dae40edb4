/*
 * Turns each user state update into a new screen state derived from the view model's current one,
 * then publishes it.
 */
package app.switchaccount

import pl.calnenex.carsharing.data.api.account.UserState

internal class UserStateHandler(
    private val viewModel: SwitchAccountViewModel,
) : (UserState) -> Unit {
    override fun invoke(p1: UserState) {
        val userState = p1
        viewModel.let { viewModel ->
            val state = viewModel.currentState
            // The copy arguments are passed by position: true, the private-profile flag, the index
            // of the first selected profile (-1 if none is selected), and the full profile list.
            val newState =
                state.copy(
                    true,
                    userState.privateProfileConnected,
                    userState.userDetails
                        .let { it.userProfiles.indexOfFirst { profile -> profile.isSelected } },
                    userState.userDetails.userProfiles,
                )
            // currentState is updated before the observable state is set, so anything reacting to
            // the new value and reading currentState sees the same state.
            viewModel.currentState = newState
            viewModel.state.value = newState
        }
    }
}

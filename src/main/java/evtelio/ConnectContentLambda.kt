/*
 * Builds the composable content for the connect screen from the observed state. It draws nothing
 * while the state is still null, and otherwise passes the e-mail callback and connect action to
 * the screen.
 */
package evtelio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import pl.calnenex.carsharing.data.main.ConnectPrivateProfileState

typealias ConnectContentLambda = @Composable () -> Unit

fun ConnectPrivateProfileFragment.ConnectContentLambda(state: State<ConnectPrivateProfileState?>): ConnectContentLambda =
    {
        state.value?.let { nullableContractState ->
            ConnectPrivateProfileScreen(
                nullableContractState,
                EmailAndCardCallback(),
                ConnectActionLambda(),
            )
        }
    }

package evtelio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import pl.calnenex.carsharing.data.main.EvteLioState

typealias ConnectContentLambda = @Composable () -> Unit

fun EvteLioFragment.ConnectContentLambda(state: State<EvteLioState?>): ConnectContentLambda =
    {
        state.value?.let { nullableContractState ->
            EvteLioScreen(
                nullableContractState,
                EmailAndCardCallback(),
                ConnectActionLambda(),
            )
        }
    }

/*
 * Makes SwitchAccountContent callable as a stored composable.
 */
package app.switchaccount

import androidx.compose.runtime.Composable
import pl.calnenex.carsharing.data.main.SwitchAccountState

internal class SwitchAccountBodyLambda(
    private val state: SwitchAccountState,
    private val handler: SwitchAccountHandler,
    private val closeCallback: CloseCallback,
    private val mutableState: () -> Unit,
    private val deleteCallback: DeleteProfileCallback,
) {
    @Composable
    operator fun invoke() {
        // The five captured values pass through unchanged by parameter name, so the constructor's
        // order doesn't matter, but each name must match SwitchAccountContent's.
        SwitchAccountContent(
            state = state,
            handler = handler,
            closeCallback = closeCallback,
            mutableState = mutableState,
            deleteCallback = deleteCallback,
        )
    }
}

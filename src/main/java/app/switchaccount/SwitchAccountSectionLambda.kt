/*
 * Makes SwipeActionsContainer callable as a stored composable, passing the captured modifier,
 * onAction, onCallback and trailing through unchanged.
 */
package app.switchaccount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SwitchAccountSectionLambda(
    private val content: @Composable () -> Unit,
    private val modifier: Modifier,
    private val onAction: NoOpAction,
    private val onCallback: NoOpCallback,
    private val trailing: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // content is passed inside a new lambda that only calls it, not as the stored reference
        // itself.
        SwipeActionsContainer({ content() }, modifier, onAction, onCallback, trailing)
    }
}

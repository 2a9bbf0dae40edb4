/*
 * Holds a composable block and draws it when invoked, adding no layout or state.
 */
package app.switchaccount

import androidx.compose.runtime.Composable

internal class ParamComposableLambda(
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        content()
    }
}

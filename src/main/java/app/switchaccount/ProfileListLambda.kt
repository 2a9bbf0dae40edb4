/*
 * Composable wrapper that draws only CloseButton with the captured closeCallback.
 */
package app.switchaccount

import androidx.compose.runtime.Composable

internal class ProfileListLambda(
    private val closeCallback: CloseCallback,
) {
    @Composable
    operator fun invoke() {
        CloseButton(closeCallback)
    }
}

/*
 * Draws the close icon with its localized content description when showClose is true, and draws
 * nothing otherwise.
 */
package app.cards2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import pl.express.traficar.R

internal class CloseButtonContent(val showClose: Boolean) {
    @Composable
    operator fun invoke() {
        // When showClose is false the composable emits nothing, so the slot it fills stays empty.
        if (showClose) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.close)
            )
        }
    }
}

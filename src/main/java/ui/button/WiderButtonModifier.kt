/*
 * Holds the modifier factory for ButtonSize.WIDE: it keeps the standard button height and reads a
 * separate width resource, so it differs from Default only in width.
 */
package ui.button

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import pl.express.traficar.R

object WiderButtonModifier {
    val instance: @Composable Modifier.() -> Modifier = {
        height(dimensionResource(R.dimen.button_height))
            .width(
                width = dimensionResource(R.dimen.button_wider)
            )
    }
}

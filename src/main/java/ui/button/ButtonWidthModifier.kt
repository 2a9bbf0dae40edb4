/*
 * Holds the composable modifier factory for ButtonSize.Default, which sets height and width from
 * the standard button dimension resources when composed through buttonSize.
 */
package ui.button

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import pl.express.traficar.R

object ButtonWidthModifier {
    val instance: @Composable Modifier.() -> Modifier = {
        height(dimensionResource(R.dimen.button_height))
            .width(dimensionResource(R.dimen.button_width))
    }
}

/*
 * Holds the composable modifier factory for ButtonSize.SMALL, which sets height and width from the
 * small button dimension resources when composed through buttonSize.
 */
package ui.button

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import pl.express.traficar.R

object SmallButtonModifier {
    val instance: @Composable Modifier.() -> Modifier = {
        height(dimensionResource(R.dimen.small_button_height))
            .width(dimensionResource(R.dimen.small_button_width))
    }
}

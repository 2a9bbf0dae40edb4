/*
 * Draws a themed button: the variant picks a color set and whether a filled Material 3 Button or
 * an OutlinedButton is used, while the size picks a fixed height and width. Both kinds of button
 * get the same modifier, enabled flag, shape and colors. Inside the row, each draws the caller's
 * content first and then the optional text label. Only the outlined kind adds a 1 dp border, and
 * its color follows the enabled state. Modifier.buttonSize maps each ButtonSize to one of three
 * modifier factories wrapped in composed, so their dimension resources are resolved during
 * composition.
 */
package ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import pl.express.traficar.R
import pricing.PricingDefaults

@Composable
fun Button(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String? = null,
    size: ButtonSize = ButtonSize.Default,
    variant: ButtonVariant = ButtonVariant.FilledPrimary,
    enabled: Boolean = true,
    content: (@Composable RowScope.() -> Unit) = ButtonComposables.defaultButton
) {
    // The caller's modifier comes first in the chain, so any size constraints it sets wrap the
    // fixed size that buttonSize adds.
    val buttonModifier = modifier.buttonSize(size)
    val content2 = content
    val buttonColors = when (variant) {
        ButtonVariant.FilledPrimary -> ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            disabledContainerColor = Color.LightGray,
            disabledContentColor = MaterialTheme.colorScheme.onPrimary,
        )
        ButtonVariant.FilledSecondary -> ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.secondary,
            contentColor = MaterialTheme.colorScheme.onSecondary,
            disabledContainerColor = Color.LightGray,
            disabledContentColor = MaterialTheme.colorScheme.onPrimary
        )
        ButtonVariant.FilledWhite -> ButtonDefaults.buttonColors(
            containerColor = Color.White,
            contentColor = MaterialTheme.colorScheme.primary,
            disabledContainerColor = Color.LightGray,
            disabledContentColor = MaterialTheme.colorScheme.onPrimary
        )
        // No disabled colors are given here, so a disabled FilledStealth button falls back to the
        // ButtonDefaults disabled colors.
        ButtonVariant.FilledStealth -> ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.onSurface
        )
        ButtonVariant.OutlinePrimary -> ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.primary,
            disabledContainerColor = Color.LightGray,
            disabledContentColor = Color.Gray
        )
        // The container is transparent and the content uses onPrimary, so the border set below
        // provides the visible outline.
        ButtonVariant.OutlineStealth -> ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            disabledContainerColor = Color.LightGray,
            disabledContentColor = Color.Gray
        )
    }
    // Filled variants share one Button call and outline variants share one OutlinedButton call, so
    // adding a ButtonVariant needs a branch in both when expressions.
    when (variant) {
        ButtonVariant.FilledPrimary,
        ButtonVariant.FilledSecondary,
        ButtonVariant.FilledWhite,
        ButtonVariant.FilledStealth -> androidx.compose.material3.Button(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = enabled,
            shape = PricingDefaults.spacing,
            colors = buttonColors
        ) {
            // The caller's content is placed before the label in the row.
            content2()
            // With null text, only the caller's content is shown.
            text?.let {
                val padding = dimensionResource(id = R.dimen.padding_smaller)
                Text(
                    text = it,
                    modifier = Modifier.padding(horizontal = padding),
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
        ButtonVariant.OutlinePrimary,
        ButtonVariant.OutlineStealth -> OutlinedButton(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = enabled,
            shape = PricingDefaults.spacing,
            border = BorderStroke(
                1.dp,
                if (enabled) {
                    // The enabled border color comes from color resources rather than
                    // MaterialTheme: white for OutlineStealth and primary for OutlinePrimary.
                    colorResource(
                        if (variant == ButtonVariant.OutlineStealth) R.color.colorWhite else R.color.colorPrimary
                    )
                } else {
                    // The disabled border uses the same gray as the disabled content color.
                    Color.Gray
                }
            ),
            colors = buttonColors
        ) {
            content2()
            text?.let {
                val padding = dimensionResource(id = R.dimen.padding_smaller)
                Text(
                    text = it,
                    modifier = Modifier.padding(horizontal = padding),
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    }
}

/** Applies the fixed height and width belonging to the given button size. */
fun Modifier.buttonSize(size: ButtonSize): Modifier = when (size) {
    // composed runs each factory for each modified element during composition, which lets the
    // factories call dimensionResource.
    ButtonSize.SMALL -> composed(factory = SmallButtonModifier.instance)
    ButtonSize.WIDE -> composed(factory = WiderButtonModifier.instance)
    ButtonSize.Default -> composed(factory = ButtonWidthModifier.instance)
}

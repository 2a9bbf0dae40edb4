/*
 * Defines the Material colour palette for the pricing screens and a composable wrapper that
 * applies it together with PricingTypography and PricingDefaults.
 */
package pricing

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object PricingContainer {
    /**
     * The arguments fill Colors' positional slots, primary through onError, with ARGB longs, and
     * the final true marks the palette as light.
     */
    @JvmField
    val colorScheme: Colors = Colors(
        Color(4285600940L),
        Color(4286719890L),
        Color(4280856991L),
        Color(4287745997L),
        Color(4294967295L),
        Color(4294967295L),
        Color(4292149248L),
        Color(4294967295L),
        Color(4278190080L),
        Color(4285600940L),
        Color(4278190080L),
        Color(4294420391L),
        true
    )

    @Composable
    @JvmStatic
    fun ThemedContent(content: @Composable () -> Unit) {
        // MaterialTheme takes colours, typography, shapes and content in that order, so
        // PricingDefaults.colors fills the shapes slot.
        MaterialTheme(
            colorScheme,
            PricingTypography.textStyles,
            PricingDefaults.colors,
            content
        )
    }
}

/*
 * Holds the corner shapes used by the pricing theme.
 */
package pricing

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes

/**
 * Integer arguments to RoundedCornerShape are percentages of the shape's smaller side, not dp, so
 * 8 rounds a 50-unit-high shape by 4 units.
 */
internal object PricingDefaults {
    /**
     * Passed as the shapes of the theme in PricingContainer.ThemedContent.
     */
    @JvmField
    val colors: Shapes = Shapes(
        RoundedCornerShape(4),
        RoundedCornerShape(8),
        RoundedCornerShape(16)
    )
    /**
     * With 40 percent per corner, two opposite corners together take 80 percent of the smaller
     * side.
     */
    @JvmField
    val spacing: CornerBasedShape = RoundedCornerShape(40)
}

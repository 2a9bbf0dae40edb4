/*
 * Supplies the text styles that PricingContainer.ThemedContent passes to MaterialTheme.
 */
package pricing

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object PricingTypography {
    /**
     * Each style sets only its size and, in most cases, its weight, so letter spacing and the
     * other properties stay unspecified. h3 and body2 leave the weight open as well. subtitle1 and
     * subtitle2 share a 10sp size and differ only in weight. button is the only style with a line
     * height, 16sp over a 14sp font.
     */
    @JvmField
    val textStyles: Typography = Typography(
        h1 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold),
        h2 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold),
        h3 = TextStyle(fontSize = 18.sp),
        h4 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
        h5 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold),
        h6 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
        subtitle1 = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.SemiBold),
        subtitle2 = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Light),
        body1 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
        body2 = TextStyle(fontSize = 14.sp),
        button = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 16.sp),
        caption = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
        overline = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
    )
}

package pricing

import androidx.compose.runtime.Composable
import w1.t0_2
import y0.h_2
import y0.i1_2

internal object PricingContainer {
    @JvmField
    val colorScheme: h_2 = h_2(
        t0_2.c(4285600940L),
        t0_2.c(4286719890L),
        t0_2.c(4280856991L),
        t0_2.c(4287745997L),
        t0_2.c(4294967295L),
        t0_2.c(4294967295L),
        t0_2.c(4292149248L),
        t0_2.c(4294967295L),
        t0_2.c(4278190080L),
        t0_2.c(4285600940L),
        t0_2.c(4278190080L),
        t0_2.c(4294420391L),
        true
    )

    @Composable
    @JvmStatic
    fun ThemedContent(content: @Composable () -> Unit) {
        // Combines this scheme with PricingTypography.textStyles and PricingDefaults.colors around
        // content.
        i1_2.a(
            colorScheme,
            PricingTypography.textStyles,
            PricingDefaults.colors,
            content
        )
    }
}

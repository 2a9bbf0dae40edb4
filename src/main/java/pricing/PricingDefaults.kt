package pricing

import u0.f_2
import u0.g_2
import y0.c2_2

internal object PricingDefaults {
    /**
     * Passed as the third argument to i1_2.a in PricingContainer.ThemedContent.
     */
    @JvmField
    val colors: c2_2 = c2_2(
        g_2.a(4),
        g_2.a(8),
        g_2.a(16)
    )
    @JvmField
    val spacing: f_2 = g_2.a(40)
}

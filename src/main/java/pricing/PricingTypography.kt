package pricing

import g3.q_2
import s2.z_2
import x2.e0_2
import y0.x4_2

internal object PricingTypography {
    @JvmField
    val textStyles: x4_2 = x4_2(
        z_2(0L, q_2.b(24), e0_2.e, null, null, 0L, 16777209),
        z_2(0L, q_2.b(20), e0_2.e, null, null, 0L, 16777209),
        z_2(0L, q_2.b(18), null, null, null, 0L, 16777213),
        z_2(0L, q_2.b(16), e0_2.j, null, null, 0L, 16777209),
        z_2(0L, q_2.b(14), e0_2.j, null, null, 0L, 16777209),
        z_2(0L, q_2.b(12), e0_2.d, null, null, 0L, 16777209),
        z_2(0L, q_2.b(10), e0_2.j, null, null, 0L, 16777209),
        z_2(0L, q_2.b(10), e0_2.c, null, null, 0L, 16777209),
        z_2(0L, q_2.b(16), e0_2.h, null, null, 0L, 16777209),
        z_2(0L, q_2.b(14), null, null, null, 0L, 16777213),
        z_2(0L, q_2.b(14), e0_2.e, null, null, q_2.b(16), 16646137),
        z_2(0L, q_2.b(12), e0_2.h, null, null, 0L, 16777209),
        z_2(0L, q_2.b(12), e0_2.d, null, null, 0L, 16777209),
        1
    )
}

package app.carsharing.support

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import kotlin.math.ceil

internal class SvgDrawableTranscoder : s6.e_2<b7.g_2, PictureDrawable> {

    override fun a(toTranscode: g6.w_2<b7.g_2>, options: e6.h_2): g6.w_2<PictureDrawable> {
        val svg = toTranscode.get()

        val width = svg.a.r
        val height = svg.a.s
        val vbox = svg.a.o

        // Explicit width and height are used only when neither is a percent. Otherwise the missing
        // side comes from the viewBox ratio, for example width 100 with vbox.c 200 and vbox.d 100
        // gives height 50. Sizes are rounded up. Without any size, 512 by 512 is used.
        val picture: Picture = when {
            width != null && width.b != b7.g_2.c1_2.percent && height != null && height.b !=
                b7.g_2.c1_2.percent -> svg.c(ceil(width.c()).toInt(), ceil(height.c()).toInt())
            width != null && vbox != null -> {
                svg.c(
                    ceil(width.c()).toInt(),
                    ceil(width.c() * vbox.d / vbox.c).toInt()
                )
            }
            height != null && vbox != null -> {
                svg.c(
                    ceil(height.c() * vbox.c / vbox.d).toInt(),
                    ceil(height.c()).toInt()
                )
            }
            else -> {
                svg.c(512, 512)
            }
        }

        val drawable = PictureDrawable(picture)
        return m6.j_2(drawable)
    }
}

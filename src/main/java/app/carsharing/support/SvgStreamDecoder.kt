package app.carsharing.support

import java.io.IOException
import java.io.InputStream

/**
 * Resource decoder that turns an [InputStream] into an SVG document.
 */
internal class SvgStreamDecoder : e6.j_2<InputStream, b7.g_2> {

    /**
     * Accepts every source regardless of options. Failures can only surface from the decode call.
     */
    override fun b(source: InputStream, options: e6.h_2): Boolean {
        return true
    }

    @Throws(IOException::class)
    override fun a(
        source: InputStream,
        width: Int,
        height: Int,
        options: e6.h_2
    ): g6.w_2<b7.g_2>? {
        try {
            val svg = b7.g_2.b(source)

            // Int.MIN_VALUE stands for the original size
            val actualWidth: Float? = if (width != Int.MIN_VALUE) width.toFloat() else null
            val actualHeight: Float? = if (height != Int.MIN_VALUE) height.toFloat() else null

            // Only a requested size overwrites r or s. A null svg.a then throws
            // IllegalArgumentException, which is not caught here.
            if (actualWidth != null) {
                (svg.a ?: throw IllegalArgumentException("SVG document is empty")).r = b7.g_2.o_2(actualWidth)
            }
            if (actualHeight != null) {
                (svg.a ?: throw IllegalArgumentException("SVG document is empty")).s = b7.g_2.o_2(actualHeight)
            }

            return m6.j_2(svg)
        } catch (e: b7.i_2) {
            throw IOException("Cannot load SVG from stream", e)
        }
    }
}

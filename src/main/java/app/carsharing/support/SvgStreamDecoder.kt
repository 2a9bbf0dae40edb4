package app.carsharing.support

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

/**
 * Resource decoder that turns an [InputStream] into an SVG document.
 */
internal class SvgStreamDecoder : ResourceDecoder<InputStream, SVG> {

    /**
     * Accepts every source regardless of options. Failures can only surface from the decode call.
     */
    override fun handles(source: InputStream, options: Options): Boolean {
        return true
    }

    @Throws(IOException::class)
    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options
    ): Resource<SVG>? {
        try {
            val svg = SVG.getFromInputStream(source)

            // Int.MIN_VALUE stands for the original size
            val actualWidth: Float? = if (width != Int.MIN_VALUE) width.toFloat() else null
            val actualHeight: Float? = if (height != Int.MIN_VALUE) height.toFloat() else null

            // Only a requested size overwrites the document's width or height. An empty document
            // then throws IllegalArgumentException, which is not caught here.
            if (actualWidth != null) {
                svg.setDocumentWidth(actualWidth)
            }
            if (actualHeight != null) {
                svg.setDocumentHeight(actualHeight)
            }

            return SimpleResource(svg)
        } catch (e: SVGParseException) {
            throw IOException("Cannot load SVG from stream", e)
        }
    }
}

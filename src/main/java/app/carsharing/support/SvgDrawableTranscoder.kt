/*
 * Turns a parsed SVG into a Glide PictureDrawable by rendering it once to a Picture. The pixel
 * size comes from the document's width and height, and a missing side is derived from the viewBox
 * aspect ratio.
 */
package app.carsharing.support

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG
import kotlin.math.ceil

internal class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {

    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> {
        val svg = toTranscode.get()

        // The document's width and height are -1 when missing or given in percent.
        val width = svg.documentWidth
        val height = svg.documentHeight
        val vbox = svg.documentViewBox

        val picture: Picture = when {
            // Sizes are rounded up, so 24.2 becomes 25.
            width > 0 && height > 0 -> svg.renderToPicture(ceil(width).toInt(), ceil(height).toInt())
            // Only the width is known, so the height follows the viewBox ratio. Width 100 with a
            // 200×100 viewBox gives 100×50.
            width > 0 && vbox != null -> {
                svg.renderToPicture(
                    ceil(width).toInt(),
                    ceil(width * vbox.height() / vbox.width()).toInt()
                )
            }
            // Only the height is known, so width 30 with a 200×100 viewBox renders at 60×30.
            height > 0 && vbox != null -> {
                svg.renderToPicture(
                    ceil(height * vbox.width() / vbox.height()).toInt(),
                    ceil(height).toInt()
                )
            }
            else -> {
                // With neither side usable, the SVG renders at a fixed 512×512.
                svg.renderToPicture(512, 512)
            }
        }

        val drawable = PictureDrawable(picture)
        return SimpleResource(drawable)
    }
}

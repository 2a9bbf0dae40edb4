package app.carsharing.support

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Loads remote images (car, map item and offer pictures) into image views through Glide. A null
 * url clears the view. SVG pictures go through the same request: Glide decodes them once an SVG
 * decoder (SvgStreamDecoder, SvgDrawableTranscoder) is registered with it.
 */
object ImageLoader {

    fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /** Loads the picture at the given target size in pixels. */
    fun loadImage(imageView: ImageView, url: String?, width: Int, height: Int) {
        Glide.with(imageView).load(url).override(width, height).into(imageView)
    }

    /** Loads through the caller's [glide], showing [placeholder] while loading and on failure. */
    fun loadImage(glide: RequestManager, url: String?, @DrawableRes placeholder: Int, imageView: ImageView) {
        glide.load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    fun load(imageView: ImageView, url: String?) = loadImage(imageView, url)

    fun load(glide: RequestManager, url: String?, @DrawableRes placeholder: Int, imageView: ImageView) =
        loadImage(glide, url, placeholder, imageView)

    fun loadSvg(imageView: ImageView, url: String?) = loadImage(imageView, url)
}

fun ImageView.loadImage(url: String?) = ImageLoader.loadImage(this, url)

fun ImageView.load(url: String?) = ImageLoader.loadImage(this, url)

fun ImageView.loadImageUrl(url: String?) = ImageLoader.loadImage(this, url)

fun ImageView.loadPNG(url: String?) = ImageLoader.loadImage(this, url)

fun ImageView.loadSvg(url: String?) = ImageLoader.loadSvg(this, url)

fun ImageView.loadSVG(url: String?) = ImageLoader.loadSvg(this, url)

fun RequestManager.loadImageInto(url: String?, @DrawableRes placeholder: Int, imageView: ImageView) =
    ImageLoader.loadImage(this, url, placeholder, imageView)

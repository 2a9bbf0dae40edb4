package app.texture

import android.graphics.ColorSpace
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.colorspace.OetfFunction

// The target is a ColorSpace.Rgb when used as an OETF, and a TextureViewImpl when used as a resolver.
class ColorSpaceAdapter(val target: Any) : CallbackToFutureAdapter.Resolver<Void>, OetfFunction {
    /**
     * Throws ClassCastException if target is not a ColorSpace.Rgb.
     */
    override fun apply(value: Double): Double = (target as ColorSpace.Rgb).oetf.applyAsDouble(value)

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): String {
        (target as TextureViewImpl).nextFrameCompleter.set(completer)
        // The returned string only labels the future in debug output.
        return "textureViewImpl_waitForNextFrame"
    }
}

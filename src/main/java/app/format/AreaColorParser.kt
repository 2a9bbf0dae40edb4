package app.format

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import app.resources.ResourceProvider
import pl.express.traficar.R

/**
 * Colors of an area whose color the backend sends as a string ("#RRGGBB" or "#AARRGGBB"). The
 * fill is the color at alpha 25, as for the areas colored by type; the border is the color
 * itself. A string that does not parse falls back to the enabled-area border color.
 */
object AreaColorParser {
    @JvmStatic
    fun parseAreaColor(color: String, resourceProvider: ResourceProvider, fill: Boolean): Int {
        val parsed = try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            resourceProvider.getColor(R.color.parking_enabled_area_border)
        } catch (e: IndexOutOfBoundsException) {
            resourceProvider.getColor(R.color.parking_enabled_area_border)
        }
        return if (fill) ColorUtils.setAlphaComponent(parsed, 25) else parsed
    }
}

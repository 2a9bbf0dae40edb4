/*
 * Window insets listener that applies the top and bottom of the selected insets as the view's
 * vertical padding.
 */
package app.map

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsAndGraphCallback : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val safe = insets.getInsets(7 or 128)
        // Left and right padding are kept as they were.
        v.setPadding(v.paddingLeft, safe.top, v.paddingRight, safe.bottom)
        // The insets are returned unchanged, so they are passed on as received.
        return insets
    }
}

/*
 * Pads the view on every side by the combined system bar and display cutout insets, and returns
 * the insets unchanged.
 */
package app.maintenance

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class NavBarInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ) = insets.apply {
        getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()).also { bars ->
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        }
    }
}

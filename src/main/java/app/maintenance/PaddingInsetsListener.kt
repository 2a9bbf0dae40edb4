/*
 * Gives the same padding as NavBarInsetsListener, turning system bar and cutout insets into view
 * padding; BaseDialogFragment installs it on its root view.
 */
package app.maintenance

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class PaddingInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ) = insets.apply {
        getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()).also { bars ->
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        }
    }
}

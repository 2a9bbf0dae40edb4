/*
 * Pads the radar screen so content clears system bars and display cutouts. The toolbar gets the
 * top inset, the three content containers get the bottom one, and all get the cutout's left and
 * right.
 */
package radar

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import pl.calnenex.carsharing.ui.radar.RadarActivity
import pl.express.traficar.R

class RadarInsetsListener(private val activity: RadarActivity) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 7: status, navigation and caption bars; 128: display cutout
        val statusBars = insets.getInsets(7)
        val cutout = insets.getInsets(128)
        // If the toolbar view is absent, its padding is skipped; its bottom padding is set to
        // zero.
        activity.findViewById<AppBarLayout>(R.id.toolbarWrapper)?.setPadding(cutout.left, statusBars.top, cutout.right, 0)

        activity.binding.mainContainer.setPadding(cutout.left, 0, cutout.right, statusBars.bottom)
        activity.binding.secondarySheetContainer.setPadding(cutout.left, 0, cutout.right, statusBars.bottom)
        activity.binding.grayOutContentContainer.setPadding(cutout.left, 0, cutout.right, statusBars.bottom)

        // The insets are returned as received, not consumed.
        return insets
    }

}

/*
 * Keeps the start screen's toolbar and three bottom containers clear of the system bars and the
 * display cutout each time insets are dispatched. The toolbar gets padding, while the containers
 * get margins. The last applied insets are remembered, so each call adds only the change and never
 * stacks insets onto margins that already hold them.
 */
package start

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import pl.calnenex.carsharing.ui.start.StartActivity
import pl.express.traficar.R

// Pads the toolbar and moves the bottom views clear of the system bars and the display cutout.
class StartInsetsListener(
    private val activity: StartActivity,
) : OnApplyWindowInsetsListener {
    /**
     * Insets added on the previous call; they start at 0, so the first call adds the full inset.
     */
    private var appliedBottom = 0
    private var appliedLeft = 0
    private var appliedRight = 0

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
        // The toolbar is optional and is skipped when missing, but each of the three containers
        // must exist, or reading its layout params throws.
        activity.findViewById<AppBarLayout>(R.id.toolbarWrapper)?.setPadding(
            cutout.left,
            systemBars.top,
            cutout.right,
            0
        )

        (activity.findViewById<View>(R.id.contentContainer).layoutParams as ConstraintLayout.LayoutParams).apply {
            // Insets are added to the original margins, e.g. a 16 px margin with a 48 px navigation
            // bar becomes 64 px.
            bottomMargin += systemBars.bottom - appliedBottom
            // Continuing that example, a second call with the same 48 px bar adds 0 and the margin
            // stays 64 px; if the bar then shrinks to 0, this subtracts 48 and restores 16 px.
            leftMargin += cutout.left - appliedLeft
            rightMargin += cutout.right - appliedRight
        }.also { layoutParams -> activity.findViewById<View>(R.id.contentContainer).layoutParams = layoutParams }

        (activity.findViewById<View>(R.id.bottomContainer).layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomMargin += systemBars.bottom - appliedBottom
            leftMargin += cutout.left - appliedLeft
            rightMargin += cutout.right - appliedRight
        }.also { layoutParams -> activity.findViewById<View>(R.id.bottomContainer).layoutParams = layoutParams }

        (activity.findViewById<View>(R.id.footerContainer).layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomMargin += systemBars.bottom - appliedBottom
            leftMargin += cutout.left - appliedLeft
            rightMargin += cutout.right - appliedRight
        }.also { layoutParams -> activity.findViewById<View>(R.id.footerContainer).layoutParams = layoutParams }

        // Stored only after all three containers are updated, since each of them subtracts the
        // previous values.
        appliedBottom = systemBars.bottom
        appliedLeft = cutout.left
        appliedRight = cutout.right

        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}

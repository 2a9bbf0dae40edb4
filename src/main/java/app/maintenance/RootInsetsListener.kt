/*
 * Handles window insets for a BaseBottomSheet: it records the bottom system bar inset on the
 * sheet, then adds that inset once to the bottom margin of each view that collectBottomViews
 * finds.
 */
package app.maintenance

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class RootInsetsListener(
    private val sheet: BaseBottomSheet,
    private val rootView: View
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        sheet.bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom

        val bottomViews = BaseBottomSheet.collectBottomViews(rootView)
        bottomViews.forEach { child ->
            // Tag key marking views whose bottom margin already includes the inset
            if (child.getTag(291043745) == true) return@forEach

            // Tagging before the margin check also marks views without margin params, so each view
            // is handled once. For example, a 16 px margin with a 48 px inset becomes 64 px on the
            // first pass and is skipped after that.
            child.setTag(291043745, true)
            val lp = child.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.bottomMargin += sheet.bottomInset
                child.layoutParams = lp
            }
        }
        // Returned unchanged, so dispatch goes on with the same insets.
        return insets
    }
}

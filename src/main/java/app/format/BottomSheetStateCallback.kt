/*
 * Adapts a bottom sheet callback to an optional lambda that gets only the new state value; slide
 * offsets are ignored, and a null listener makes every event a no-op.
 */
package app.format

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetStateCallback(
    private val stateListener: ((Int) -> Unit)?
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        stateListener?.invoke(newState)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}

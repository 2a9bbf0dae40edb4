/*
 * Configures a Material bottom sheet so it starts hidden, can be hidden and skips the collapsed
 * state. Each later state change can be forwarded to an optional listener through
 * BottomSheetStateCallback.
 */
package app.format

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

object BottomSheetSetup {
    /** Same as [setupBottomSheet] without a state listener. */
    fun setup(bottomSheet: View): BottomSheetBehavior<View> = setupBottomSheet(bottomSheet)

    fun setupBottomSheet(
        bottomSheet: View,
        onStateChanged: ((Int) -> Unit)? = null
    ): BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
        .apply {
            // isHideable is set before state because the behavior does not accept STATE_HIDDEN on
            // a sheet that cannot hide.
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN
            skipCollapsed = true
            addBottomSheetCallback(BottomSheetStateCallback(onStateChanged))
        }
}

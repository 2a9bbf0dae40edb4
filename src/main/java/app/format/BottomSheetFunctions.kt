package app.format

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * [BottomSheetSetup.setupBottomSheet] for callers that import the function itself; the sheet opens
 * in [initialState] (hidden unless given).
 */
fun setupBottomSheet(
    bottomSheet: View,
    onStateChanged: ((Int) -> Unit)? = null,
    initialState: Int = BottomSheetBehavior.STATE_HIDDEN
): BottomSheetBehavior<View> = BottomSheetSetup.setupBottomSheet(bottomSheet, onStateChanged).apply {
    state = initialState
}

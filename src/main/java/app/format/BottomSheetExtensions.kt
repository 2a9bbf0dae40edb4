package app.format

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Makes this view a bottom sheet through [BottomSheetSetup] and opens it in [initialState] (hidden
 * unless given).
 */
fun View.setupBottomSheet(
    onStateChanged: ((Int) -> Unit)? = null,
    initialState: Int = BottomSheetBehavior.STATE_HIDDEN
): BottomSheetBehavior<View> = BottomSheetSetup.setupBottomSheet(this, onStateChanged).apply {
    state = initialState
}

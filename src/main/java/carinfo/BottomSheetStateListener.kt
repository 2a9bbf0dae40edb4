package carinfo

import com.google.android.material.bottomsheet.BottomSheetBehavior
import pl.calnenex.carsharing.ui.main.fragment.map.carInfo.CarInfoFragment

/**
 * State listener of the car info sheet: once the sheet is hidden, the car info counts as dismissed.
 * [type] 0 is the car info sheet's own listener; no other type is used.
 */
class BottomSheetStateListener(private val fragment: CarInfoFragment, private val type: Int) : (Int) -> Unit {
    override fun invoke(newState: Int) {
        when (type) {
            0 -> if (newState == BottomSheetBehavior.STATE_HIDDEN) fragment.onCarInfoDismissed()
        }
    }
}

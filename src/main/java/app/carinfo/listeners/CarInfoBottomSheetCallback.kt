package app.carinfo.listeners

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import pl.calnenex.carsharing.ui.main.fragment.map.carInfo.CarInfoFragment

class CarInfoBottomSheetCallback(
        val fragment: CarInfoFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Only reads the presenter and the sheet state; nothing reacts to sliding here.
        with(fragment) {
            presenter
            bottomSheetBehavior.state
        }
    }

    /**
     * Like onSlide, this only reads the presenter, and no state change is acted on here.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        fragment.presenter
    }
}

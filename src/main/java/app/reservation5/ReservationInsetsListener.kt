/*
 * Applies the bottom system-bar inset to the reservation sheet. It stores the inset in the owner's
 * stateFlag, passes it with the sheet height dimen and uses it as the content's bottom padding. It
 * also adds it to the peek height and returns the insets unconsumed.
 */
package app.reservation5

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import pl.express.traficar.R
import app.carsharing.support.setLayoutHeightFromDimen

class ReservationInsetsListener(private val owner: CarReservationFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // 7 = system bars type mask
        this.owner.stateFlag = windowInsets.getInsets(7).bottom
        this.owner.binding.ReservationSheet.setLayoutHeightFromDimen(R.dimen.car_reservation_sheet_height, this.owner.stateFlag)
        // Left, top and right padding are kept, and the bottom padding is replaced by the inset.
        this.owner.binding.sheetContent.setPadding(this.owner.binding.sheetContent.getPaddingLeft(), this.owner.binding.sheetContent.getPaddingTop(), this.owner.binding.sheetContent.getPaddingRight(), this.owner.stateFlag)
        // For example, a defaultPeekHeight of 200 px with a 48 px inset gives a peek height of 248
        // px.
        this.owner.bottomSheet.setPeekHeight(this.owner.defaultPeekHeight + this.owner.stateFlag)
        return windowInsets
    }
}

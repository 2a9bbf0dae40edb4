/*
 * Click listener that closes the given reservation dialog by calling its dismiss method.
 */
package brarovo

import android.view.View

class DismissClickListener(
    private val fragment: ReservationOverviewDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.dismiss()
    }

}

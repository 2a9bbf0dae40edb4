/*
 * Handles the blocked reservation button: collapses the sheet, then opens the regulations.
 */
package selralix

import android.view.View

class ReservationBlockedClickListener(val fragment: PremiumCarInfoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.presenter.run {
            view?.run {
                collapse()
                openRegulations()
            }
        }
    }

}

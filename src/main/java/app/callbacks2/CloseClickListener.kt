/*
 * Handles the cancel button of the end-rental sheet. It logs a scooter or car close event, then
 * asks the view to reset the main screen.
 */
package app.callbacks2

import android.view.View
import pl.calnenex.carsharing.ui.main.MainAction

internal class CloseClickListener(private val fragment: EndRentalInfoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.presenter as EndRentalInfoPresenter).run {
            if (isScooter)
                analyticsManager.logCloseScooter()
            else
                analyticsManager.logClose()
            view?.sendEvent(MainAction.Reset)
        }
    }
}

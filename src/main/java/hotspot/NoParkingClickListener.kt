/*
 * Handles the cancel button: with an active discount it asks for an end reason in a dialog;
 * otherwise it cancels the ride at once with the no-parking reason.
 */
package hotspot

import android.view.View
import pl.calnenex.carsharing.ui.main.MainMapEvent
import rental.endouthotspot.CancelReason2
import io.reactivex.rxjava3.kotlin.addTo

class NoParkingClickListener(val fragment: HotSpotConfirmationFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (fragment.mPresenter.discountActive) {
            fragment.mPresenter.view?.showEndReasonDialog()
        } else {
            with(fragment.mPresenter) {
                analyticsManager.trackNoParkingSpaces()
                val reason = CancelReason2.NO_PARKING_SPACES
                // The enum name is sent as the reason; the callback clears the flag and hot spot
                // from the map, and errors go to CancelErrorLogger.
                hotSpotLogic.cancelRide(reason.name, view, {
                    view?.apply {
                        hideIcon()
                        sendMapEvent(MainMapEvent.HotSpotCancelled)
                        sendMapEvent(MainMapEvent.ClearHotSpot)
                    }
                }, CancelErrorLogger).addTo(disposables)
            }
        }
    }

}

/*
 * Handles the confirm button on the hot-spot sheet by recording an analytics event and asking the
 * presenter's hot-spot logic to confirm a ride at the stored location, then updating the map or
 * showing an error.
 */
package hotspot

import android.view.View
import app.errormap.ContractError
import pl.calnenex.carsharing.ui.main.MainMapEvent
import pl.express.traficar.R
import io.reactivex.rxjava3.kotlin.addTo

class ConfirmClickListener(val fragment: HotSpotConfirmationFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment.mPresenter) {
            // The analytics event differs depending on whether a ride is already active.
            if (rideActive) analyticsManager.trackConfirmDuringRide() else analyticsManager.trackConfirm()
            // When no location was stored, because no hot-spot data was in the arguments, only the
            // analytics event happens.
            latLng?.let { data ->
                hotSpotLogic.confirmRide(data, view, {
                        // Read into a local so the null check and comparison use one value; a null
                        // or zero amount sends no amount event.
                        val currentAmount = amount
                        view?.apply {
                            sendMapEvent(MainMapEvent.HotSpotConfirmed)
                            sendMapEvent(MainMapEvent.ClearHotSpot)
                            if (currentAmount != null && currentAmount > 0.0) {
                                sendMapEvent(MainMapEvent.ShowHotSpotAmount(currentAmount))
                            }
                        }
                    }, { failure ->
                        if (failure is ContractError.ContractCancelled) {
                            view?.showError(resProvider.getString(R.string.hotspot_ride_not_found_title), resProvider.getString(R.string.hotspot_ride_not_found_description))
                        }
                    }).addTo(disposables)
            }
        }
    }

}

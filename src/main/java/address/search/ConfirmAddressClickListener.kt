/*
 * On click, logs the confirmation and hands the view a ConfirmedAddress built from the presenter's
 * hot spot name and location. With no view bound, only the log happens.
 */
package address.search

import android.view.View
import pl.calnenex.carsharing.data.common.maps.ConfirmedAddress

class ConfirmAddressClickListener(val owner: SearchAddressFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        with(owner) {
            val searchPresenter = presenter as HotSpotPresenter
            searchPresenter.analyticsManager.logAddressConfirmed()

            searchPresenter.view?.let {
                // Leaves the input before the confirmed address is shown.
                it.resetView()
                it.showConfirmedAddress(
                    ConfirmedAddress(searchPresenter.hotSpotName, searchPresenter.location)
                )
            }
        }
    }

}

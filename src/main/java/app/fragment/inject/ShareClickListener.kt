/*
 * Handles a share-button click by mode: mode 0 asks the rating dialog's view to share its
 * snapshot, and any other mode posts a dismiss event on the trip type picker's view.
 */
package app.fragment.inject

import android.view.View
import androidx.fragment.app.Fragment
import pl.calnenex.carsharing.ui.businessTrip.BusinessTripEvent
import triptype.TripTypePickerFragment
import triptype.TripTypePresenter

// Mode 0 serves the rating dialog, any other mode the trip type picker.
class ShareClickListener(
    val fragment: Fragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            // Goes through presenter.view, so nothing happens before a view is bound.
            0 -> (fragment as RatingDialogFragment).presenter.view?.shareRating()
            else -> ((fragment as TripTypePickerFragment).getPresenter() as TripTypePresenter).view?.postEvent(BusinessTripEvent.DismissEvent)
        }
    }
}

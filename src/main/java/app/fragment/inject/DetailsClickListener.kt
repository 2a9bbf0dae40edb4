/*
 * Turns a details-button click into navigation, with mode deciding which fragment type the held
 * reference is cast to and whose presenter's router is called; mode 0 needs a RatingDialogFragment
 * and any other mode a TripTypePickerFragment, or the cast throws.
 */
package app.fragment.inject

import android.view.View
import androidx.fragment.app.Fragment
import triptype.TripTypePickerFragment
import triptype.TripTypePresenter

// Mode 0 serves the rating dialog, any other mode the trip type picker.
class DetailsClickListener(
    val fragment: Fragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val presenter = (fragment as RatingDialogFragment).presenter
                presenter.selectedReservation?.let { presenter.router?.openReservation(it) }
            }
            else -> {
                val presenter = (fragment as TripTypePickerFragment).getPresenter() as TripTypePresenter
                // Null means no trip type has been chosen yet, so the click is ignored.
                when (presenter.carsharingSelected) {
                    true -> presenter.router?.openInternalCarsharing()
                    false -> presenter.router?.openBusinessTrip()
                    null -> Unit
                }
            }
        }
    }
}

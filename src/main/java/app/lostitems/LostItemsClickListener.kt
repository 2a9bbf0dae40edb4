/*
 * A single click listener serves three fragments, chosen by the action code: 0 passes the
 * presenter's lost items to its router, 1 reports a submitted rating, and any other value sets
 * carsharing as not selected in the trip-type picker.
 */
package app.lostitems

import android.view.View
import androidx.fragment.app.Fragment
import triptype.TripTypePickerFragment
import app.fragment.inject.RatingDialogFragment

class LostItemsClickListener(private val fragment: Fragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The fragment must match the action code, or this cast throws ClassCastException.
                fragment as LostItemsInCarFragment
                fragment.presenter.let {
                    val items = it.lostItems
                    // The click does nothing while the items or the router are null.
                    items?.let { resp ->
                        it.router?.showLostItems(resp)
                    }
                }
            }
            1 -> {
                (fragment as RatingDialogFragment).presenter.router?.onRatingSubmitted()
            }
            else -> {
                (fragment as TripTypePickerFragment).getPresenter().setCarsharingSelected(false)
            }
        }
    }
}

/*
 * Close-button listener: submits an EMPTY rating through the fragment's presenter, whichever view
 * was clicked.
 */
package rateapp

import android.view.View
import pl.calnenex.carsharing.data.api.rateApp.RateAppType

class EmptyRatingClickListener(
    val fragment: RateAppFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.presenter.submitRating(RateAppType.EMPTY)
    }
}

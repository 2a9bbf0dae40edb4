/*
 * Turns a click into a back press on the presenter's view, if a view is attached.
 */
package app.ui.views

import android.view.View

class BackPressClickListener(
    private val owner: TripDestinationFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        ((owner.presenter as BusinessTripPresenter).view as PricePackageView?)?.onBackPressed()
    }
}

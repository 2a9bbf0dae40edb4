package app.di

import android.view.View

/** The owner's edit button on an upcoming ride: loads the ride into the edit form. */
class RightButtonClickListener(private val fragment: BusinessReservationDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.mPresenter.loadReservation()
    }
}

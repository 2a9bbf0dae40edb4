package app.di

import android.view.View

/** The form's confirm button: updates the ride in the edit form (isPassenger true, as the edit state passes), else creates one. */
class ConfirmClickListener(private val fragment: BusinessReservationDetailsFragment, private val isPassenger: Boolean) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isPassenger) fragment.mPresenter.updateReservation() else fragment.mPresenter.createReservation()
    }
}

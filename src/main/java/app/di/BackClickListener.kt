package app.di

import android.view.View

/** The details screen's toolbar back button: hands back to the screen's back listener (kind 0, the only one). */
class BackClickListener(private val fragment: BusinessReservationDetailsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.backListener?.invoke()
    }
}

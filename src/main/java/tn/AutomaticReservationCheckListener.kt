/*
 * Copies the checkbox state into the view and into the presenter's isAutomaticReservation flag,
 * which ActionClickListener reads when confirming, then sends the enabled or disabled analytics
 * event.
 */
package tn

import android.view.View
import app.ui.binding.FragmentRadarAutomaticReservationBinding

class AutomaticReservationCheckListener(private val owner: AutomaticReservationFragment, private val binding: FragmentRadarAutomaticReservationBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        val presenter = owner.mPresenter as AutomaticReservationPresenter
        val checked = binding.checkBox.isChecked
        presenter.view?.setAutomaticReservation(checked)
        presenter.isAutomaticReservation = checked
        // Exactly one of the two events fires per tap.
        val eventSink = presenter.analyticsManager
        if (!checked) {
            eventSink.onAutomaticReservationDisabled()
            return
        }
        eventSink.onAutomaticReservationEnabled()
    }
}

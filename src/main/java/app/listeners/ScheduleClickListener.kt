/*
 * Routes a schedule tap by action: 0 logs it and refreshes the RadarFragment's radar while loading
 * is shown. Any other value, coming from a SpotDialogFragment, logs the tap, turns off selection
 * in the presenter's config, dismisses the dialog and opens ScheduleReservationActivity.
 */
package app.listeners

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import dialog.spot.SpotDialogFragment
import pl.calnenex.carsharing.ui.futureReservation.ScheduleReservationActivity

class ScheduleClickListener(private val fragment: Fragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val fragment = fragment as RadarFragment
                fragment.let {
                    it.getPresenter().analyticsManager.trackRadarScheduleClicked()
                    it.getPresenter().view?.showLoading()
                    it.getPresenter().radarLogic.refreshRadar()
                    it.getPresenter().view?.hideLoading()
                }
            }
            else -> {
                val fragment = fragment as SpotDialogFragment
                val presenter = fragment.presenter

                presenter.analyticsManager.trackScheduleReservationClicked()
                // Selection is switched off before the dialog is dismissed and the activity
                // starts.
                presenter.config.isSelectionEnabled = false
                fragment.dismissIfShowing()

                // requireContext throws IllegalStateException if the fragment is not attached to a
                // context.
                Intent(
                    fragment.requireContext(),
                    ScheduleReservationActivity::class.java
                )
                    .let(fragment::startActivity)

                fragment.dismissIfShowing()
            }
        }
    }
}

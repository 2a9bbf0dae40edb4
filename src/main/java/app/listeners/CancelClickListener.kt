/*
 * Routes a cancel tap by action: 0 logs it and, through the RadarFragment's presenter, observes
 * the reservation with a DeactivateAction, while any other value dismisses a SpotDialogFragment.
 */
package app.listeners

import android.view.View
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.kotlin.addTo
import dialog.spot.SpotDialogFragment

class CancelClickListener(private val fragment: Fragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val fragment = fragment as RadarFragment
                val presenter = fragment.mPresenter

                presenter.analyticsManager.trackRadarCancelClicked()
                // The subscription is added to the presenter's disposables, so it ends when they
                // are cleared.
                presenter.radarLogic.observeReservation(presenter.view, DeactivateAction(presenter))
                    .addTo(presenter.disposables)
            }
            else -> {
                val fragment = fragment as SpotDialogFragment
                fragment.dismissIfShowing()
            }
        }
    }
}

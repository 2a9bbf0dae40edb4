/*
 * By action, 0 logs the tap and re-applies the radar logic's current radius while loading is
 * shown, while any other value dismisses the MaintenanceAbandonDialog's dialog if it has one.
 */
package app.listeners

import android.view.View
import androidx.fragment.app.Fragment
import maintenance.abandon.MaintenanceAbandonDialog

class DialogActionClickListener(private val fragment: Fragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val fragment = fragment as RadarFragment
                var presenter = fragment.mPresenter

                presenter.analyticsManager.trackRadarDialogActionClicked()
                presenter.view?.showLoading()
                // The value getRadius reports is passed back, so setRadius repeats its work with
                // the current radius.
                presenter.radarLogic.setRadius(presenter.radarLogic.getRadius())
                // hideLoading runs as soon as setRadius returns.
                presenter.view?.hideLoading()
            }
            else -> {
                val fragment = fragment as MaintenanceAbandonDialog
                fragment.dialog?.dismiss()
            }
        }
    }
}

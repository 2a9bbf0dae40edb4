/*
 * On a reload tap, it logs the tap through the RadarFragment's presenter and refreshes the radar
 * between showLoading and hideLoading, each skipped if the presenter's view is null.
 */
package app.listeners

import android.view.View

class ReloadClickListener(private val fragment: RadarFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.let {
            it.getPresenter().analyticsManager.trackRadarReloadClicked()
            it.getPresenter().view?.showLoading()
            it.getPresenter().radarLogic.refreshRadar()
            // Loading is hidden as soon as refreshRadar returns.
            it.getPresenter().view?.hideLoading()
        }
    }
}

package app.listeners

import android.view.View

class ReloadClickListener(private val fragment: RadarFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.let {
            it.getPresenter().analyticsManager.trackRadarReloadClicked()
            it.getPresenter().view?.showLoading()
            it.getPresenter().radarLogic.reloadRadar()
            // Loading is hidden as soon as reloadRadar returns.
            it.getPresenter().view?.hideLoading()
        }
    }
}

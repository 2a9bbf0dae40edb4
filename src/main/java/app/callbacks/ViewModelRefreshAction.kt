package app.callbacks

import pl.calnenex.carsharing.ui.main.MainPresenter

class ViewModelRefreshAction(val presenter: MainPresenter) : Function0<Unit> {
    override fun invoke() {
        presenter.router?.dismiss()
        // Tracked even when router is null and nothing was dismissed.
        presenter.analyticsRegistrationManager.trackScreenDismissed()
    }
}

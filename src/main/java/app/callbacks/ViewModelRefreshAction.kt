package app.callbacks

import pl.calnenex.carsharing.ui.main.MainPresenter

class ViewModelRefreshAction(val presenter: MainPresenter) : Function0<Unit> {
    override fun invoke() {
        presenter.screen?.dismiss()
        // Tracked even when screen is null and nothing was dismissed.
        presenter.analyticsRegistrationManager.trackScreenDismissed()
    }
}

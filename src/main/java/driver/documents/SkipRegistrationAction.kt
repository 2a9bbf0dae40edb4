/*
 * Callback that shows the registration-skipped state, then logs a fill-data-confirmed analytics
 * event.
 */
package driver.documents

class SkipRegistrationAction(private val presenter: UserDataPresenter) : () -> Unit {

    override fun invoke() {
        presenter.run {
            view?.showRegistrationSkipped()
            analyticsManager.logFillDataConfirmed()
        }
    }
}

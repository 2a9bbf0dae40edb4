/*
 * A no-argument callback that only logs a fill-data-skipped analytics event.
 */
package driver.documents

class CancelRegistrationAction(private val presenter: UserDataPresenter) : () -> Unit {

    override fun invoke() {
        presenter.analyticsManager.logFillDataSkipped()
    }
}

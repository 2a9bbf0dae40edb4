/*
 * Closes the loader on the view, then calls showProgress8 on the router when it is a ProgressView.
 */
package app.ui.views

class ReservationFinishedAction(
    private val presenter: BusinessTripPresenter
) : () -> Unit {
    override fun invoke() {
        (presenter.view as? PricePackageView)?.dismissLoader()
        (presenter.router as? ProgressView)?.showProgress8()
    }
}

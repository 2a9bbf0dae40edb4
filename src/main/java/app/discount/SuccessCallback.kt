/*
 * Handles an applied code by going back, recording the code and turning submit back on.
 */
package app.discount

class SuccessCallback(
    private val presenter: DiscountPresenter,
    private val entered: String
) : () -> Unit {

    override fun invoke() {
        presenter.router?.navigateBack()
        presenter.analyticsManager.trackDiscountCodeApplied(entered)
        presenter.view?.enableSubmit()
    }
}

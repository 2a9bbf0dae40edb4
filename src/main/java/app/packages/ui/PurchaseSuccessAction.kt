package app.packages.ui

/** Purchase success: logs the purchase and opens the main screen. */
class PurchaseSuccessAction(
    private val presenter: PackagesPresenter,
    private val packageId: Int,
    private val title: String,
    private val price: String,
) : () -> Unit {
    override fun invoke() {
        // Logged before navigating, so the purchase is recorded even when the view is already
        // detached.
        presenter.analyticsManager.logPackagePurchased(packageId, title, price)
        presenter.view?.openMainScreen()
    }
}

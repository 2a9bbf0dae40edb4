/*
 * Retries closing the rental, this time telling closeRental to ignore errors.
 */
package maintenance

class ReloadAction(private val presenter: CarMaintenancePresenter) : () -> Unit {
    override fun invoke() {
        presenter.closeRental(true)
    }
}

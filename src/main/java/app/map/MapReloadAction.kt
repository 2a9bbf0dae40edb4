/*
 * Zero-argument callback that only calls the presenter's checkPaymentStatus.
 */
package app.map

class MapReloadAction(val presenter: MapPresenter): () -> Unit {
    override fun invoke() {
        presenter.checkPaymentStatus()
    }
}

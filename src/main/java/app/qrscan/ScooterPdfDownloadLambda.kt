/*
 * Does the same steps as the relocation-start handler: the success animation, then setSortOrder
 * with the prefix removed.
 */
package app.qrscan

class ScooterPdfDownloadLambda(private val presenter: QrScanPresenter, private val code: String) : () -> Unit {
    override fun invoke() {
        presenter.view?.playSuccessAnimation()
        presenter.config.setSortOrder(code.removePrefix("https://scooters.example/hulajnogi/pobierz?id=TR"))
    }
}

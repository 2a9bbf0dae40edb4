/*
 * Plays the success animation, then passes the code, with the scooter URL prefix removed, to
 * setSortOrder.
 */
package app.qrscan

class ScooterDownloadLambda(private val presenter: QrScanPresenter, private val code: String) : () -> Unit {
    override fun invoke() {
        presenter.view?.playSuccessAnimation()
        presenter.config.setSortOrder(code.removePrefix("https://scooters.example/hulajnogi/pobierz?id=TR"))
    }
}

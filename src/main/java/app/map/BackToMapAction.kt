package app.map

/**
 * "Back to map" on the failed-payment dialog: the dialog closes and the map stays as it is.
 */
class BackToMapAction(private val presenter: MapPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view?.dismissLoader()
    }
}

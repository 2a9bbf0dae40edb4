package app.listeners

/**
 * Applies the chosen radius, then calls hideLoading, which opens the radar's screens on it.
 */
class SelectionCallback(val presenter: RadarPresenterImpl) : (Int) -> Unit {
    override fun invoke(value: Int) {
        presenter.radarLogic.setRadius(value)
        presenter.view?.hideLoading()
    }
}

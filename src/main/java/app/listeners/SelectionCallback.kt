package app.listeners

/**
 * Applies the chosen radius, then calls hideLoading, which closes RadarFragment.
 */
class SelectionCallback(val presenter: RadarPresenterImpl) : (Int) -> Unit {
    override fun invoke(value: Int) {
        presenter.radarLogic.setRadius(value)
        presenter.view?.hideLoading()
    }
}

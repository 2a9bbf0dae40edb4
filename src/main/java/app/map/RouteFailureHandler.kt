package app.map

import app.errormap.Failure

/**
 * A route that fails to load ends the loading that loadRoute started; the failure itself has
 * already been reported by the request's failure mapping.
 */
class RouteFailureHandler(private val presenter: MapPresenter) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        presenter.view?.hideLoading()
    }
}

/*
 * Handles each location state from MapEventHandler's location stream: a found location is shown as
 * the user's position, and LocationNone starts a new location request.
 */
package app.map

import location.LocationState
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class UpdateResultHandler(val presenter: MapPresenter) : (LocationState) -> Unit {
    override fun invoke(state: LocationState) {
        val isFound = state is LocationState.LocationFound
        if (isFound) {
            val view = presenter.view
            view?.showUserLocation((state as LocationState.LocationFound).location)
        } else if (state == LocationState.LocationNone) {
            // Each LocationNone emission starts another request, tracked in presenter.disposables,
            // and only its errors are handled, by ErrorMessageHandler. Any other state is ignored.
            val locationRequest = presenter.locationManager.createLocationObservable()
            locationRequest.subscribeBy(onError = ErrorMessageHandler(presenter)).addTo(presenter.disposables)
        }
    }
}

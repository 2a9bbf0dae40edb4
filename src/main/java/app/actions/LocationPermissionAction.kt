package app.actions

import peldaza.HubLocationMapFragment
import peldaza.HubLocationMapPresenter

/**
 * Handles the answer to the location permission request. Kind 1 expects a HubLocationMapFragment: once any
 * location permission is granted, the hub map is centred on the last known location. Other kinds
 * do nothing.
 */
class LocationPermissionAction(private val target: Any, private val kind: Int) : (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) {
        if (kind == 1 && result.values.any { it }) {
            val presenter = (target as HubLocationMapFragment).getPresenter() as HubLocationMapPresenter
            presenter.mLocationManager.getLastLocation()?.let { presenter.view?.centerMap(it) }
        }
    }
}

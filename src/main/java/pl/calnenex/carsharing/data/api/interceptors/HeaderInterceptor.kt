/*
 * Supplies GMS as the platform type and takes every other header, the timeout switch and the 403
 * handling unchanged from BaseHeaderInterceptor.
 */
package pl.calnenex.carsharing.data.api.interceptors

import app.resources.MapViewState
import app.resources.ResourceProvider
import location.LocationProvider

class HeaderInterceptor(
    resProvider: ResourceProvider,
    locationManager: LocationProvider,
    configuration: MapViewState
) : BaseHeaderInterceptor(resProvider, locationManager, configuration) {
    override fun getPlatformType(): String {
        return "GMS"
    }
}

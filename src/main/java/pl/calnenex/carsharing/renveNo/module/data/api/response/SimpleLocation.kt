package pl.calnenex.carsharing.renveNo.module.data.api.response

import pl.calnenex.carsharing.data.common.maps.LatLng

/**
 * The company's address as the backend sends it. Either key may be missing: the presenter falls
 * back to the default company text without an address and moves no camera without a geopoint.
 */
data class SimpleLocation(
    val address: String?,
    val geopoint: LatLng?
)

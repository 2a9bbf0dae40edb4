/*
 * Converts map items between the platform and common model classes, and between the common LatLng
 * and the Google Maps LatLng, copying each field across.
 */
package app.format

import pl.calnenex.carsharing.data.common.maps.CarClusterItem
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.data.common.maps.MapClusteredItem
import pl.calnenex.carsharing.data.platform.MapClusterItem

/**
 * Fields are passed by position, so their order must follow the common CarClusterItem constructor.
 */
internal fun pl.calnenex.carsharing.data.platform.CarClusterItem.toCommonCarClusterItem() =
    CarClusterItem(
        location,
        carModelId,
        carModelTypeId,
        markerType,
        carIcon,
        carClickedIcon,
        relocationIcon,
        relocationClickedIcon,
        promotionPinImageUrl,
        technicalSupportDetails,
        pos
    )

internal fun LatLng.toGmsLatLng(): com.google.android.gms.maps.model.LatLng =
    com.google.android.gms.maps.model.LatLng(latitude, longitude)

fun com.google.android.gms.maps.model.LatLng.toCommonLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

/**
 * Null place counts become "" and a null placesSparseId becomes 0, so a round trip through
 * toMapClusteredItem does not bring back the nulls.
 */
fun MapClusteredItem.toMapClusterItem(): MapClusterItem =
    MapClusterItem(
        location,
        imageUrl,
        emptyPlacesStr ?: "",
        allPlacesStr ?: "",
        markerType,
        mapItemTypeId,
        placesSparseId ?: 0,
        pos
    )

fun MapClusterItem.toMapClusteredItem(): MapClusteredItem {
    return MapClusteredItem(
        location,
        imageUrl,
        emptyPlacesStr,
        allPlacesStr,
        markerType,
        mapItemTypeId,
        placesSparseId,
        pos
    )
}

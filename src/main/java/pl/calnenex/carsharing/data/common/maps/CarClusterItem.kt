/*
 * Describes one car marker on the map: its location, optional model and model type ids, marker
 * type, normal and clicked bitmaps, optional relocation icons, a promotion pin image URL and
 * technical support details. The position is passed on to BaseClusterItem.
 */
package pl.calnenex.carsharing.data.common.maps

import android.graphics.Bitmap
import pl.calnenex.carsharing.data.api.car.SupportDetails
import pl.calnenex.carsharing.data.common.MarkerType

class CarClusterItem(
    val location: LatLng,
    val carModelId: Long?,
    val carModelTypeId: Long?,
    val markerType: MarkerType?,
    val carIcon: Bitmap,
    val carClickedIcon: Bitmap,
    val relocationIcon: Int? = null,
    val relocationClickedIcon: Int? = null,
    val promotionPinImageUrl: String? = null,
    val technicalSupportDetails: SupportDetails? = null,
    pos: Int
) : BaseClusterItem(pos)

/*
 * Groups one shape's mobility points, zone groups and zones; each list may be null, but the shape
 * id may not.
 */
package pl.calnenex.carsharing.util.api.area

import pl.calnenex.carsharing.data.api.area.MobilityPoints
import pl.calnenex.carsharing.data.api.area.Zone

data class VehicleZone(val mobilityPoints: List<MobilityPoints>?,
                       val shapeId: Int,
                       val zoneGroups: List<Zone>?,
                       val zones: List<Zone>?)

/*
 * Bundles zones, zone groups (also typed as Zone) and mobility points, each list nullable.
 */
package pl.calnenex.carsharing.data.api.area

data class ZonesWithGroupResponse(
    val zones: List<Zone>?,
    val zoneGroups: List<Zone>?,
    val mobilityPoints: List<MobilityPoints>?
)

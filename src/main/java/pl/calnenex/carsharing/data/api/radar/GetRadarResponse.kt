/*
 * Pairs an optional Radar with an optional CarModelGroup; either may be null.
 */
package pl.calnenex.carsharing.data.api.radar

import pl.calnenex.carsharing.data.api.map.Radar

class GetRadarResponse(
    val radar: Radar?,
    val modelGroup: CarModelGroup?
)

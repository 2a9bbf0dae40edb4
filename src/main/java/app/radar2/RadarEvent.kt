/*
 * Lists the one-off signals the presenter pushes through its event stream, some carrying a radius,
 * an optional maximum radius or the mapped package pricing for display.
 */
package app.radar2

import pl.calnenex.carsharing.data.api.radar.DetailedGroupPricing

sealed class RadarEvent {
    object Refresh : RadarEvent()
    class RadiusChanged(val radius: Int) : RadarEvent()
    object Cancel : RadarEvent()
    object ShowPicker : RadarEvent()
    object Reset : RadarEvent()
    class MaxRadiusChanged(val maxRadius: Int?) : RadarEvent()
    class PricingLoaded(val detailedPricing: ArrayList<DetailedGroupPricing>) : RadarEvent()
    object Loading : RadarEvent()
    object Deactivated : RadarEvent()
    object Close : RadarEvent()
}

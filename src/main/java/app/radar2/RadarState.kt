/*
 * Holds the presenter's map state: Idle when no radar is shown, otherwise the radar last drawn.
 */
package app.radar2

import pl.calnenex.carsharing.data.api.map.Radar

sealed class RadarState {
    object Idle : RadarState()
    class RadarUpdated(val radar: Radar) : RadarState()
}

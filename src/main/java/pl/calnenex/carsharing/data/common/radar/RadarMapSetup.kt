/*
 * Lists the two radar map setups, by area or by time.
 */
package pl.calnenex.carsharing.data.common.radar

enum class RadarMapSetup {
    AREA,

    TIME
}

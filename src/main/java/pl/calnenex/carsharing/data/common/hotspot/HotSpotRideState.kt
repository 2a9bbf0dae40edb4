/*
 * Sealed set of three singleton states, so when-expressions over it can be exhaustive.
 */
package pl.calnenex.carsharing.data.common.hotspot

sealed class HotSpotRideState {
    object NotPlanned : HotSpotRideState()
    object Planned : HotSpotRideState()
    object Confirmed : HotSpotRideState()
}

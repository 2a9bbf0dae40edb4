package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent
import pl.calnenex.carsharing.data.common.hotspot.HexObject
import pl.calnenex.carsharing.data.common.maps.HotSpotData
import pl.calnenex.carsharing.data.common.maps.LatLng

sealed class MainMapEvent : UserEvent() {
    object MapLoading : MainMapEvent()
    /**
     * This is a data class, so two centering events with the same endpoint and offset compare
     * equal.
     */
    data class CenterToEndpointAndObserve(
        val endpoint: LatLng,
        val offset: Int
    ): MainMapEvent()
    object MapIdle : MainMapEvent()
    object MapReady : MainMapEvent()
    object MapCleared : MainMapEvent()
    /**
     * The list is carried as given, and an empty list is allowed.
     */
    class HexObjectsLoaded(val list: List<HexObject>) : MainMapEvent()
    object MapRefreshing : MainMapEvent()
    /**
     * A null hotSpot is allowed and carried unchanged.
     */
    class HotSpotSelected(val hotSpot: HotSpotData?): MainMapEvent()
    class ZoomChanged(val zoom: Double): MainMapEvent()
    object MapError: MainMapEvent()
    /** The user confirmed the planned hot spot ride. */
    object HotSpotConfirmed : MainMapEvent()
    /** The planned hot spot ride was cancelled. */
    object HotSpotCancelled : MainMapEvent()
    /** The hot spot drawn on the map goes away. */
    object ClearHotSpot : MainMapEvent()
    /** Shows the discount [amount] earned for the hot spot ride. */
    class ShowHotSpotAmount(val amount: Double) : MainMapEvent()
}

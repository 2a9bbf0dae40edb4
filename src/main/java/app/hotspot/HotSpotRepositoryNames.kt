package app.hotspot

import pl.calnenex.carsharing.data.api.hotspot.ReachTimeResponse

// Names the hot spot repository uses: the created ride is handled like the hexes response (its
// confirmation sets the ride state, its hexes become the list), and the reach time arrives in a
// plain callback.
typealias RideSuccessConsumer<T> = ArrivalConfirmConsumer<T>
typealias ReachTimeCallback = (ReachTimeResponse) -> Unit

object CreatedRideMapper {
    @JvmField
    val instance = HexListMapper
}

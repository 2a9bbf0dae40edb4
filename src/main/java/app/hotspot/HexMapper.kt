/*
 * Turns an arrival declaration response into a pair: the hex objects to draw and optional data for
 * the selected hotspot. Both are built in one chain over the hexes.
 */
package app.hotspot

import app.carsharing.support.hasValue
import app.format.TimeFormatUtils
import org.json.JSONObject
import pl.calnenex.carsharing.data.api.hotspot.ArrivalDeclarationResponse
import pl.calnenex.carsharing.data.api.hotspot.Hex
import pl.calnenex.carsharing.data.api.hotspot.HexType
import pl.calnenex.carsharing.data.common.hotspot.HexObject
import pl.calnenex.carsharing.data.common.maps.HotSpotData
import pl.calnenex.carsharing.data.common.maps.LatLng
import io.reactivex.rxjava3.functions.Function

class HexMapper<T, R> : Function<Any, Any> {
    override fun apply(it: Any): Any {
        val rideData = (it as ArrivalDeclarationResponse)
        val hexes = rideData.hexes
        // Null hexes yield an empty list and null hotspot data.
        if (hexes != null) {
            // The last SELECTED hex that has both coordinates wins. The scan runs before
            // filtering, so such a hex sets this value even if it is later dropped from the list.
            var hexData: HotSpotData? = null
            // Kept hexes must pass hasValue on both discountAmount and intensity. The string form
            // of each geom must parse as JSON, or JSONObject throws.
            @Suppress("UNCHECKED_CAST")
            val hexObjectList = (hexes as Iterable<Hex>)
                .onEach { h ->
                    if (h.hexType == HexType.SELECTED && h.latitude != null && h.longitude != null) {
                        hexData = HotSpotData(
                            TimeFormatUtils.formatTimeRange(
                                h.validDateFrom,
                                h.validDate
                            )
                        , LatLng(h.latitude, h.longitude)
                        )
                    }
                }
                .filter { e -> e.discountAmount.hasValue() && e.intensity.hasValue() }
                .map { HexObject(
                    JSONObject(it.geom.toString()),
                    it.parkingDto) }

            return Pair(hexObjectList, hexData)
        } else return Pair(listOf<HexObject>(), null)
    }

    /**
     * Shared instance used by HotSpotRepositoryImpl.getHexes.
     */
    companion object {
        @JvmField
        val instance = HexMapper<Any?, Any?>()
    }
}

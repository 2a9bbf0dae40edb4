/*
 * Pairs a JSON display object with an optional ParkingHotspot.
 */
package pl.calnenex.carsharing.data.common.hotspot

import pl.calnenex.carsharing.data.api.hotspot.ParkingHotspot
import org.json.JSONObject

data class HexObject(val display: JSONObject, val parkingDto: ParkingHotspot?)

/*
 * Converts the hexes of an arrival declaration response into HexObject values, each built from the
 * hex geometry parsed again as JSON plus its parking data.
 */
package app.hotspot

import app.carsharing.support.AmountChecker
import org.json.JSONException
import org.json.JSONObject
import pl.calnenex.carsharing.data.api.hotspot.ArrivalDeclarationResponse
import pl.calnenex.carsharing.data.common.hotspot.HexObject
import io.reactivex.rxjava3.functions.Function

object HexListMapper : Function<ArrivalDeclarationResponse, List<HexObject>> {

    /**
     * JSONObject throws JSONException when the geometry's string form is not valid JSON, and the
     * exception propagates out of apply.
     */
    @Throws(JSONException::class)
    override fun apply(response: ArrivalDeclarationResponse): List<HexObject> {
        val hexes = response.hexes
        if (hexes != null) {
            // Only hexes that carry both a discount amount and an intensity are mapped.
            return hexes
                .filter { AmountChecker.hasValue(it.discountAmount) && AmountChecker.hasValue(it.intensity) }
                .map { HexObject(JSONObject(it.geom.toString()), it.parkingDto) }
        }
        // A response without a hex list yields an empty list rather than null.
        return emptyList()
    }
}

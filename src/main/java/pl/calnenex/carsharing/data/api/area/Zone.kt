/*
 * Named zone with a type, optional geometry and an optional colour string.
 */
package pl.calnenex.carsharing.data.api.area

import com.google.gson.annotations.SerializedName
import pl.calnenex.carsharing.util.api.area.ZoneType

data class Zone(
    val name: String,
    @SerializedName(alternate = ["zoneType"], value = "type")
    val type: ZoneType,
    val geo: Geo? = null,
    val color: String? = null
)

/*
 * Describes one vehicle class entry, including whether it is available and why not, and maps its
 * class name to a fixed class type.
 */
package pl.calnenex.carsharing.data.api.scheduleReservation

import com.google.gson.annotations.SerializedName

data class VehicleClassDto(
    val id: Long?,
    val className: String,
    val groupName: String? = null,
    val carGroupId: Long?,
    val models: List<String>?,
    val imageUrl: String?,
    @SerializedName("available")
    val isAvailable: Boolean? = null,
    @SerializedName("reason")
    val unavailabilityReason: String? = null,
    var isChecked: Boolean? = false
)

/**
 * Compares className exactly with the four labels that VehicleClassType also stores; a null
 * receiver, a null name or any other label falls back to SMALL_CITY_CAR.
 */
fun VehicleClassDto?.toVehicleClassType(): VehicleClassType {
    return when (this?.className) {
        "Małe auta miejskie" -> VehicleClassType.SMALL_CITY_CAR
        "Duże auta miejskie" -> VehicleClassType.BIG_CITY_CAR
        "Małe auta dostawcze" -> VehicleClassType.SMALL_CARGO_CAR
        "Duże auta dostawcze" -> VehicleClassType.BIG_CARGO_CAR
        else -> VehicleClassType.SMALL_CITY_CAR
    }
}

/*
 * Describes one routing step. Gson maps the keys last_heading and street_name onto camelCase
 * properties, and the other names match as they stand.
 */
package pl.calnenex.carsharing.data.api.path

import com.google.gson.annotations.SerializedName

data class Instruction(
    val distance: Double,
    val heading: Double,
    val interval: List<Int>,
    @SerializedName("last_heading") val lastHeading: Double,
    val sign: Int,
    @SerializedName("street_name") val streetName: String,
    val text: String,
    val time: Int
)

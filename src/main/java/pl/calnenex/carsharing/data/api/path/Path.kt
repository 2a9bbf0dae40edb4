/*
 * Carries one path parsed by Gson; annotations map the snake_case keys points_encoded and
 * snapped_waypoints, and under Gson's default policy the other properties match keys by name.
 */
package pl.calnenex.carsharing.data.api.path

import com.google.gson.annotations.SerializedName

data class Path(
    val ascend: Double,
    val bbox: List<Double>,
    val descend: Double,
    val details: Details,
    val distance: Double,
    val instructions: List<Instruction>,
    val legs: List<Any>,
    val points: String,
    @SerializedName("points_encoded") val pointsEncoded: Boolean,
    @SerializedName("snapped_waypoints") val snappedWaypoints: String,
    val time: Int,
    val transfers: Int,
    val weight: Double
)

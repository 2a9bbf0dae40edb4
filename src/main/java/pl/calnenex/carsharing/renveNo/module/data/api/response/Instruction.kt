/*
 * Snake_case names such as last_heading match JSON keys directly, without SerializedName
 * annotations.
 */
package pl.calnenex.carsharing.renveNo.module.data.api.response

data class Instruction(
    val distance: Double,
    val heading: Double,
    val interval: List<Int>,
    val last_heading: Double,
    val sign: Int,
    val street_name: String,
    val text: String,
    val time: Int
)

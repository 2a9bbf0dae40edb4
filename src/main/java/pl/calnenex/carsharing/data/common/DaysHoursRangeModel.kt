/*
 * Pairs a day range with an hours range, both kept as strings.
 */
package pl.calnenex.carsharing.data.common

data class DaysHoursRangeModel(
    val dayRange: String,
    val hoursRange: String
)

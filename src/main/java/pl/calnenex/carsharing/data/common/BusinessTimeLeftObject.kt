/*
 * Pairs a time formatted as two strings with a flag for exceeded time.
 */
package pl.calnenex.carsharing.data.common

data class BusinessTimeLeftObject(
    val formattedTime: Pair<String, String>,
    val isTimeExceeded: Boolean,
)

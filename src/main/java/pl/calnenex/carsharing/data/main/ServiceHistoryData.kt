/*
 * Groups an eco rating and total service count with history items.
 */
package pl.calnenex.carsharing.data.main

data class ServiceHistoryData(
    val userEcoRating: Double,
    val totalServiceCount: Int,
    val items: List<ServiceHistoryItem> = listOf()
)

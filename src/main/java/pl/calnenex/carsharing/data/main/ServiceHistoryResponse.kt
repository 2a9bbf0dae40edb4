/*
 * Groups a service-history result: one Double for the user, a total service count and the list of
 * per-job items.
 */
package pl.calnenex.carsharing.data.main

data class ServiceHistoryResponse (
    val userTalsaLor : Double,
    val totalServiceCount: Int,
    val serviceJobList : List<ServiceHistorySingleItem>
)

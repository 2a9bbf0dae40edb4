/*
 * Closed set of singleton summary kinds, so a when over SummaryType can list every case without
 * else.
 */
package pl.calnenex.carsharing.data.common.scheduledReservations

sealed class SummaryType {
    object Scheduled : SummaryType()

    object Reserved : SummaryType()

    object Private : SummaryType()

    object Business : SummaryType()

    object SharedTrip : SummaryType()
    object Preview : SummaryType()
    object Ended : SummaryType()

    object Default : SummaryType()
}

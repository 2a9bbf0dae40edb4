/*
 * Result callback chosen by actionType: 0 takes a Failure and redraws the map presenter's
 * configured areas, and any other value stores HistoryData on a HistoryPresenter and shows its
 * summary and reservations.
 */
package app.map

import app.errormap.Failure
import app.ui.history.HistoryPresenter
import pl.calnenex.carsharing.data.main.HistoryData

class HistoryDataCallback(private val target: Any, private val actionType: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (actionType) {
            0 -> {
                // The cast only checks the type; the failure itself is not used.
                p1 as Failure
                (target as MapPresenter).run {
                    showAreas(config.areaItems)
                }
            }
            else -> {
                val historyData = p1 as HistoryData
                val totalAmount = historyData.totalAmount
                (target as HistoryPresenter).run {
                    this.history = historyData
                    val totalDistance = historyData.totalKm
                    val totalDuration = historyData.totalMinutes
                    // Distance is rounded to whole kilometres, so 12.6 gives "13 km". For minutes,
                    // 125 gives 125/60 = 2 and 125 % 1440 % 60 = 5, so "02:05 h"; hours do not
                    // wrap at a day, so 1500 gives "25:00 h".
                    view?.showSummary(if (totalDistance <= 0.0) "0 km" else "%.0f km".format(totalDistance),
                            if (totalDuration <= 0L)
                                "00:00 h"
                            else
                                "%02d:%02d h".format(totalDuration / 60L,
                                        totalDuration % (60 * 24) % 60L))
                    view?.showReservations(historyData.reservations)
                }
            }
        }
    }
}

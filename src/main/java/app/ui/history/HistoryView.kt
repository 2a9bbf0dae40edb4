/*
 * Display operations that the history presenter and its callbacks call on the screen: the totals,
 * the reservation list and the eco rating.
 */
package app.ui.history

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.main.HistoryItem

interface HistoryView : ScreenView2 {
    fun showSummary(distance: String, time: String)
    fun showReservations(reservations: List<HistoryItem>)
    fun showEcoRating(rating: Int, text: String?)
}

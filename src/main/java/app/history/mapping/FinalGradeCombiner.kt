/*
 * Combines a reservation history response and an eco rating into one FinalGradeItem by copying the
 * response's amount, minutes and kilometre totals; the rating passes through unchanged and the
 * reservation list is not used.
 */
package app.history.mapping

import pl.calnenex.carsharing.data.api.talsaLor.EcoRating
import pl.calnenex.carsharing.data.api.reservation.ReservationHistoryResponse
import pl.calnenex.carsharing.data.main.FinalGradeItem
import io.reactivex.rxjava3.functions.BiFunction

object FinalGradeCombiner : BiFunction<ReservationHistoryResponse, EcoRating, FinalGradeItem>{
    override fun apply(reservationSummary: ReservationHistoryResponse, rating: EcoRating): FinalGradeItem {
        return FinalGradeItem(
            reservationSummary.totalAmount,
            reservationSummary.totalMinutes,
            reservationSummary.totalKm,
            rating
        )
    }
}

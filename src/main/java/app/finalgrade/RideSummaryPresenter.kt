/*
 * Shows the end-of-ride summary: distance, duration, the overall eco rating with a colour, and the
 * speed and technique sub-ratings. showSummary renders an item it is given. Given null, it fetches
 * the reservation summary through the repository, then the eco rating through the loader, and
 * calls itself with the combined item. The finalGrade field holds the fetched summary between
 * these two asynchronous steps.
 */
package app.finalgrade

import app.analytics.EventSink
import app.format.AppFormatter
import app.history.mapping.ReservationRepository
import app.maintenance.ScreenPresenter
import app.resources.ResourceProvider
import talsalor.EcoRatingLoader
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.talsaLor.EcoRating
import pl.calnenex.carsharing.data.api.reservation.SubratingCode
import pl.calnenex.carsharing.data.main.FinalGradeItem
import pl.express.traficar.R

class RideSummaryPresenter @Inject constructor(
    val resourceProvider: ResourceProvider,
    val analyticsManager: EventSink,
    val reservationLogic: ReservationRepository,
    val ecoRatingLogic: EcoRatingLoader
) : ScreenPresenter<FinalGradeView, Any>(), FinalGradePresenterContract {

    /**
     * Placeholder with zero totals and no eco rating; replaced by the fetched summary before the
     * eco rating is attached to it.
     */
    var finalGrade = FinalGradeItem(0L, 0L, 0.0, null)

    /**
     * Returns the rating of the first sub-rating whose code matches, or null when the eco rating,
     * its list or a match is missing; it does not average.
     */
    fun averageSubRating(ecoRating: EcoRating?, subratingCode: SubratingCode) =
        ecoRating?.subRatings?.filter { it.code == subratingCode }?.map { it.rating }?.firstOrNull()

    /**
     * A null rating falls through to grey, the same as exactly 0.0.
     */
    fun getRatingColor(rating: Double?) = if (rating != null) {
        when {
            rating == 0.0 -> R.color.colorGrey
            // For example, 2.5 maps here, 3.5 maps to the medium colour and 4.0 or above to the
            // correct colour.
            rating < 3 && rating > 0 -> R.color.colorWrongRide
            rating >= 3 && rating < 4 -> R.color.colorMediumRide
            else -> R.color.colorCorrectRide
        }.let { resourceProvider.getColor(it) }
    } else {
        resourceProvider.getColor(R.color.colorGrey)
    }


    fun showSummary(finalGrade: FinalGradeItem?) {
        if (finalGrade != null) finalGrade.let { finalGradeItem ->
            view?.showFinalGrade(
                reservationDistance = if (finalGradeItem.totalKm <= 0.0) "0 km" else String.format("%.0f km", finalGradeItem.totalKm),
                reservationTime = if (finalGradeItem.totalMinutes <= 0L) "00:00 h" else String.format(
                    "%02d:%02d h",
                    finalGradeItem.totalMinutes / 60,
                    finalGradeItem.totalMinutes % 1440 % 60
                ),
                rating = AppFormatter.formatRating(finalGradeItem.ecoRating?.rating),
                ratingColor = getRatingColor(finalGradeItem.ecoRating?.rating),
                speedRating = averageSubRating(finalGradeItem.ecoRating, SubratingCode.SPEED),
                techniqueRating = averageSubRating(finalGradeItem.ecoRating, SubratingCode.TECHNIQUE)
            )
        } else run {
            // Both error callbacks are empty, so a failed fetch leaves the view as it was.
            reservationLogic.getReservationSummary(
                onSuccessCallback = {
                    this.finalGrade = it
                    ecoRatingLogic.loadEcoRating(
                        view,
                        onSuccessCallback = { ecoRating ->
                            this.finalGrade.ecoRating = ecoRating
                            showSummary(this.finalGrade)
                        },
                        onSpecificErrorCallback = { }
                    )

                },
                onErrorCallback = {

                }
            )
        }
    }
}

package app.ui.history

import app.format.AppFormatter
import app.resources.ResourceProvider
import pl.calnenex.carsharing.util.views.HistorySummaryView

/** The label of an eco rating score, with one decimal as ratings are shown elsewhere. */
fun ResourceProvider.getScoreLabel(score: Double): String = AppFormatter.formatRating(score)

/** Shows the eco rating's label in the colour of its score. */
fun HistorySummaryView.setTotalRating(rating: Int, text: String?) =
    setTotalRating(color = AppFormatter.ratingColor(rating.toDouble(), resources), rating = text)

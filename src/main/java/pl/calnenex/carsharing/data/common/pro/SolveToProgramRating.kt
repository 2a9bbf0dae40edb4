package pl.calnenex.carsharing.data.common.pro

/**
 * No default here; SolveToDetails falls back to POSITIVE.
 */
enum class SolveToProgramRating {
    POSITIVE, NEGATIVE, NEUTRAL, ABANDONED, BLOCKED
}

/*
 * Rating values used by history and technical-support responses, including a waiting state.
 */
package pl.calnenex.carsharing.data.api.solveto

enum class SolveToProfileRatingRespose {
    POSITIVE, NEUTRAL, NEGATIVE, WAITING_FOR_RATING
}

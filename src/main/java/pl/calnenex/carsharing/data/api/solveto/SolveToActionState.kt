package pl.calnenex.carsharing.data.api.solveto

/**
 * Separate from SolveToAdditionalActionState, which has DECLARED rather than STARTED and
 * FINISHED.
 */
enum class SolveToActionState {
    STARTED,
    FINISHED,
    NOT_DECLARED
}

package app.errormap

/**
 * Radar cases built without an error body, so errorBody is always null on them.
 */
sealed class RadarFailure : Failure.ApiFailure() {
    /**
     * The chosen radar date range is longer than the service accepts.
     */
    data object DateExceeded : RadarFailure()
}

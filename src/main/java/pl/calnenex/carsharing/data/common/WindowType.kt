package pl.calnenex.carsharing.data.common

/**
 * Determines if window should be full or dialog
 * */
enum class WindowType {
    /**
     * ALERT is the dialog case.
     */
    FULL, ALERT
}

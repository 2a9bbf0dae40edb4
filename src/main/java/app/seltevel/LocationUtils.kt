package app.seltevel

/**
 * A presenter that can hand a location to the screen that shows it.
 */
interface LocationUtils {
    val locationView: CarLocationView?
}

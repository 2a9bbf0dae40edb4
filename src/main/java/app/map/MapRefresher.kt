package app.map

/**
 * Single-method contract for handling a press of the map's location button: refresh re-runs the
 * location update.
 */
interface MapRefresher {
    fun refresh()
}

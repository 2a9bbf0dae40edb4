package app.map

/**
 * Single-method contract for handling a press of the map's location button.
 */
interface MapRefresher {
    fun onLocationButtonClicked()
}

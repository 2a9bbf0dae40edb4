package app.account

/**
 * Text drawn on a parking pin: the free places followed by the total, as the selected pin shows
 * them.
 */
object PlacesTextFormatter {
    fun format(emptyPlaces: String, allPlaces: String): String = "$emptyPlaces$allPlaces"
}

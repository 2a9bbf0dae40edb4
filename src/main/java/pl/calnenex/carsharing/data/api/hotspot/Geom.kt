/*
 * Holds nested coordinate lists with a type name and prints them as JSON-shaped text.
 */
package pl.calnenex.carsharing.data.api.hotspot

class Geom(
    val coordinates: List<List<List<Double>>>,
    val type: String
) {
    /**
     * Coordinates print through List.toString, for example [[[1.0, 2.0]]].
     */
    override fun toString(): String =
        buildString {
            append("{\"type\": \"$type\", ")
            append("\"coordinates\": ")
            append(coordinates)
            append('}')
        }
}

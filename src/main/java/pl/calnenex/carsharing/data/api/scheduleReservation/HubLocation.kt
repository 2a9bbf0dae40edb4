/*
 * Serializable hub location: the id and text fields are optional, while latitude and longitude are
 * required.
 */
package pl.calnenex.carsharing.data.api.scheduleReservation

import java.io.Serializable

data class HubLocation(
    val id: Int?, val title: String?, val addressDescription: String?, val lat: Double, val lon: Double
) : Serializable

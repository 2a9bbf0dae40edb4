/*
 * Identifies a city by the id and name of its shape.
 */
package pl.calnenex.carsharing.data.api.zendaVex

data class BusinessTripCity(
    val shapeId: Int,
    val shapeName: String
)

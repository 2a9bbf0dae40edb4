/*
 * Car model id and name plus a nullable defaultCarGroupId, compared by value.
 */
package pl.calnenex.carsharing.data.api.radar

data class CarModelSimple(
    val carModelId: Int,
    val modelName: String,
    val defaultCarGroupId: Int?
)

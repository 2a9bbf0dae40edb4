/*
 * Photo name, path, width and optional id, all defaulted; Serializable.
 */
package pl.calnenex.carsharing.data.common

data class PhotoObject(
    val photoName: String = "",
    val path: String = "",
    val screenWidth: Int = -1,
    val id: String? = null,
) : java.io.Serializable

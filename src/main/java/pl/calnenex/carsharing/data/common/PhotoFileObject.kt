/*
 * A value is either a wrapped PhotoObject or a file string id.
 */
package pl.calnenex.carsharing.data.common

sealed class PhotoFileObject {
    data class Photo(val photoObject: PhotoObject) : PhotoFileObject()
    data class File(val fileId: String) : PhotoFileObject()
}

/*
 * Wraps a list of file id strings under the field fileIds.
 */
package pl.calnenex.carsharing.data.api.solveto

class SendPhotosRequest(
    val fileIds: List<String>
)

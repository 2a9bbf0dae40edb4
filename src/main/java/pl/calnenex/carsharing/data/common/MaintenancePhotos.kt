/*
 * Holds, for one maintenance id, lists of photos grouped under integer keys.
 */
package pl.calnenex.carsharing.data.common

data class MaintenancePhotos(
    val maintenanceId: Int, val photos: Map<Int, List<PhotoObject>>
)

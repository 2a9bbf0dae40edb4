/*
 * Pairs a camera position with its photo; since photoObject is a var, replacing it changes
 * equality and hash.
 */
package pl.calnenex.carsharing.data.common.pro

import pl.calnenex.carsharing.data.common.PhotoObject

data class SolveToPhotoItem(
        val type: SolveToCameraType,
        var photoObject: PhotoObject
)

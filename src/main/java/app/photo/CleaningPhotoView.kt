/*
 * View of the cleaning photo flow, with navigation from NavigationRouter: it shows a photo list,
 * opens the camera for one type or shows a camera type, each with cargo and default-camera or
 * driver flags.
 */
package app.photo

import app.maintenance.NavigationRouter

import pl.calnenex.carsharing.data.common.pro.SolveToCameraType

interface CleaningPhotoView : NavigationRouter {
    fun showPhotos(photos: ArrayList<*>, cargo: Boolean, cameraByDefault: Boolean)
    /** Opens the camera for one photo of this type. */
    fun showPhotoItem(type: SolveToCameraType, isCargo: Boolean, isDriver: Boolean)

    fun showCameraType(
        cameraType: SolveToCameraType,
        cargo: Boolean,
        cameraByDefault: Boolean
    )
}

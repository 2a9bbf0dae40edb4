/*
 * Declares the display operations a camera screen offers on top of DialogHost; presenter-side code
 * such as UriResultLambda reaches it by casting the presenter's view to this type.
 */
package app.photo2

import android.graphics.drawable.Drawable
import android.net.Uri
import app.maintenance.DialogHost
import pl.calnenex.carsharing.data.api.customerService.HelpOption
import pl.calnenex.carsharing.data.common.PhotoObject

interface CameraScreen : DialogHost {
    fun showImage(uri: Uri)
    fun showNoCamera()
    fun hideLoading()
    fun showErrorMessage(message: String)
    fun clearPhotos()
    fun showTitle(title: String)
    fun showOverlay(image: Drawable?, checklist: Boolean)
    /**
     * Help photos are keyed by their HelpOption, and LinkedHashMap keeps them in insertion order.
     */
    fun showHelpPhotos(photoCallback: LinkedHashMap<HelpOption, PhotoObject>)
    fun showPhotoGrid(photoCallback: LinkedHashMap<*, *>)
    fun showPhotoChecklist(photoCallback: LinkedHashMap<*, *>)
    fun enableShutter()
    fun addPhoto(photo: PhotoObject)
    fun finishCapture()
    /**
     * Shows the guideline drawable for the current photo.
     */
    fun showGuideline(drawableId: Int)
    fun showPhotoPreview(photoObject: PhotoObject?)
}

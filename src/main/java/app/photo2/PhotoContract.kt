package app.photo2

import android.graphics.Bitmap

/**
 * The camera screen's actions handled by PhotoPresenter.
 */
interface PhotoContract {
    fun onTakePhotoClick()
    fun onPhotoCaptured(bitmap: Bitmap, rotationDegrees: Int)
    fun onGalleryClick()
}

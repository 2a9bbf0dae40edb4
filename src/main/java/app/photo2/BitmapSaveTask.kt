/*
 * Rotates a captured bitmap and writes it to app storage as a Callable, returning a PhotoObject
 * built from the file name, its absolute path and the bitmap width. The rotation angle, the scan
 * mode and the context all come from the PhotoPresenter, which must be set up before call runs.
 * Document scans go to a private app directory at quality 100; other photos go to the first
 * external media directory at quality 70.
 */
package app.photo2

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Matrix
import logging.Logger
import pl.calnenex.carsharing.data.common.PhotoObject
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Callable

class BitmapSaveTask(
    private val bitmap: Bitmap,
    private val presenter: PhotoPresenter
) : Callable<PhotoObject> {

    override fun call(): PhotoObject {
        val photoIndex = presenter.photoIndex
        val matrix = Matrix()
        // The angle is the negated photoIndex, in degrees.
        matrix.postRotate((-photoIndex).toFloat())
        
        val newBitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.getWidth(),
            bitmap.getHeight(),
            matrix,
            false
        )
        
        val documentScan = presenter.documentScan
        val fileManager = presenter.fileManager
        val photoObject: PhotoObject

        if (documentScan) {
            val timestamp = SimpleDateFormat("yyyy-MM-dd_HHmmss").format(Date())
            val nameWithSuffix = "scan" + timestamp + ".png"
            // getDir creates the private imageDir directory when it does not exist yet.
            val dir = ContextWrapper(fileManager.context).getDir("imageDir", Context.MODE_PRIVATE)
            val photoFile = File(dir, nameWithSuffix)
            
            try {
                val fos = FileOutputStream(photoFile)
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.close()
            } catch (e: Exception) {
                // Failures are logged and rethrown, so the caller sees the original exception and
                // no PhotoObject is built.
                Logger.log(e, "saveToInternalMemory")
                throw e
            }
            
            photoObject = PhotoObject(
                nameWithSuffix,
                "${dir.absolutePath}/$nameWithSuffix",
                newBitmap.getWidth(),
                null
            )
        } else {
            // Regular photos are named by the current time in epoch milliseconds.
            val nameWithSuffix = System.currentTimeMillis().toString() + ".jpg"
            val externalMediaDirs = ContextWrapper(fileManager.context).externalMediaDirs
            // externalMediaDirs can be empty; firstOrNull then yields null instead of throwing.
            val mediaStorageDir = externalMediaDirs.firstOrNull()
            val photoFile = File(mediaStorageDir, nameWithSuffix)
            
            try {
                val fos = FileOutputStream(photoFile)
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos)
                fos.close()
            } catch (e: Exception) {
                Logger.log(e, "saveToInternalMemory")
                throw e
            }
            
            photoObject = PhotoObject(
                nameWithSuffix, 
                "${mediaStorageDir?.absolutePath}/$nameWithSuffix",
                newBitmap.getWidth(),
                null
            )
        }
        
        return photoObject
    }
}

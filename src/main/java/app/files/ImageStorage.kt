/*
 * Writes images and files from content URIs into app storage. saveScreenshot encodes a bitmap to a
 * fixed cache file and returns a content URI string for it, or null on failure.
 * copyUriToInternalStorage copies a URI's bytes into the app's external files directory under the
 * source's display name.
 */
package app.files

import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import app.core.AppContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import logging.Logger

class ImageStorage
@Inject
constructor(
    val context: AppContext,
) {
    fun saveScreenshot(bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        return try {
            // The fixed name means each call overwrites the previous screenshot.
            val imageFile: File = File(context.cacheDir, "screenshot.jpg")
            FileOutputStream(imageFile).use {
                // Quality 100 is JPEG's highest setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            // The authority must match the FileProvider the app declares, or getUriForFile throws
            // and the catch returns null.
            FileProvider.getUriForFile(context, "pl.express.traficar.fileprovider", imageFile).toString()
        } catch (e: Exception) {
            Logger.logError(e, "getImageUri")
            null
        }
    }

    fun copyUriToInternalStorage(uri: Uri): String {
        // If the query returns no cursor, no name column or no row, fileName stays empty.
        val returnCursor = context.contentResolver.query(uri, null, null, null, null)
        val nameIndex = returnCursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        var fileName = ""

        if (nameIndex != null) {
            if (returnCursor != null) {
                if (returnCursor.moveToFirst()) {
                    fileName = returnCursor.getString(nameIndex) ?: ""
                }
            }
        }

        returnCursor?.close()

        // Only the last path segment is used so the name cannot leave the target directory.
        val file = File(context.getExternalFilesDir(null), File(fileName).name)

        // Copy errors are logged, not thrown. A null input stream skips the copy entirely.
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            inputStream?.use {
                FileOutputStream(file).use { out ->
                    it.copyTo(out)
                }
            }
        } catch (e: Exception) {
            Logger.logError(e, "saveToInternalMemory - file")
        }

        return file.toString()
    }
}

package app.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.errormap.FailureKind
import pl.calnenex.carsharing.data.common.Either
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.data.common.pro.SolveToCameraType

/**
 * Opens CameraActivity for several camera types and returns the photos it took, keyed by type:
 * CameraActivity puts them in "BUNDLE" under "photoObject". Left with FailureKind.Primary when a
 * gallery pick could not be copied ("galleryError"), FailureKind.Secondary when nothing came back.
 */
class MultiPhotoResultContract : ActivityResultContract<Intent?, Either<FailureKind, Map<SolveToCameraType, PhotoObject>>>() {

    override fun createIntent(context: Context, input: Intent?): Intent = input ?: Intent()

    override fun parseResult(resultCode: Int, intent: Intent?): Either<FailureKind, Map<SolveToCameraType, PhotoObject>> {
        @Suppress("DEPRECATION")
        val photos = intent?.getBundleExtra("BUNDLE")?.get("photoObject") as? Map<*, *>
        val typed = photos?.entries
            ?.mapNotNull { (type, photo) ->
                if (type is SolveToCameraType && photo is PhotoObject) type to photo else null
            }
            ?.toMap()
        return when {
            resultCode == Activity.RESULT_OK && typed != null -> Either.Right(typed)
            intent?.getBooleanExtra("galleryError", false) == true -> Either.Left(FailureKind.Primary)
            else -> Either.Left(FailureKind.Secondary)
        }
    }
}

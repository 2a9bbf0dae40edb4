package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.errormap.FailureKind
import pl.calnenex.carsharing.data.common.Either
import pl.calnenex.carsharing.data.common.PhotoObject

/**
 * Opens CameraActivity with the given intent and returns the single photo it produced: Right with
 * the photo, Left with FailureKind.Primary when a gallery pick could not be copied
 * ("galleryError"), or FailureKind.Secondary when the screen closed without a photo.
 */
class PhotoContract : ActivityResultContract<Intent?, Either<FailureKind, PhotoObject>>() {

    override fun createIntent(context: Context, input: Intent?): Intent = input ?: Intent()

    override fun parseResult(resultCode: Int, intent: Intent?): Either<FailureKind, PhotoObject> {
        @Suppress("DEPRECATION")
        val photo = intent?.getSerializableExtra("photoObject") as? PhotoObject
        return when {
            resultCode == Activity.RESULT_OK && photo != null -> Either.Right(photo)
            intent?.getBooleanExtra("galleryError", false) == true -> Either.Left(FailureKind.Primary)
            else -> Either.Left(FailureKind.Secondary)
        }
    }
}

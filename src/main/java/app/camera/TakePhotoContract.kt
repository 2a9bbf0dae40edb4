package app.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import pl.calnenex.carsharing.data.common.Either
import pl.calnenex.carsharing.data.common.PhotoObject

/**
 * Starts CameraActivity with the given intent and returns the one photo taken: Right with the
 * photo, or Left with the result code when nothing came back. A photo taken for a help option
 * comes back inside HELP_BUNDLE, keyed by that option.
 */
class TakePhotoContract : ActivityResultContract<Intent, Either<Int, PhotoObject>>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): Either<Int, PhotoObject> {
        if (resultCode != Activity.RESULT_OK || intent == null) return Either.Left(resultCode)
        @Suppress("DEPRECATION")
        val photo = intent.getSerializableExtra("photoObject") as? PhotoObject
            ?: (intent.getBundleExtra("HELP_BUNDLE")?.get("photoObject") as? Map<*, *>)
                ?.values?.firstOrNull() as? PhotoObject
        return if (photo != null) Either.Right(photo) else Either.Left(resultCode)
    }
}

package capture

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import pl.calnenex.carsharing.data.api.fault.Fault
import pl.calnenex.carsharing.data.common.Either
import pl.calnenex.carsharing.data.common.PhotoObject

/**
 * Starts CameraActivity with the given intent for the faults that need photos and returns the
 * photos taken, each with its fault: CameraActivity puts them in "FAULT_BUNDLE" under
 * "photoObject". Left with the result code when nothing came back.
 */
class ImageCaptureContract : ActivityResultContract<Intent?, Either<Int, List<Pair<Fault, PhotoObject>>>>() {

    override fun createIntent(context: Context, input: Intent?): Intent = input ?: Intent()

    override fun parseResult(resultCode: Int, intent: Intent?): Either<Int, List<Pair<Fault, PhotoObject>>> {
        if (resultCode != Activity.RESULT_OK || intent == null) return Either.Left(resultCode)
        @Suppress("DEPRECATION")
        val photos = intent.getBundleExtra("FAULT_BUNDLE")?.get("photoObject") as? Map<*, *>
            ?: return Either.Left(resultCode)
        return Either.Right(photos.entries.mapNotNull { (fault, photo) ->
            if (fault is Fault && photo is PhotoObject) fault to photo else null
        })
    }
}

package app.pro.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import pl.calnenex.carsharing.data.common.Either

/**
 * Starts ProActivity with the given intent and reads how it closed: Right(true) when it finished
 * with RESULT_OK and "qrCodeExtras" set, else Left with the result code.
 */
class ProActivityContract : ActivityResultContract<Intent, Either<Int, Boolean>>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): Either<Int, Boolean> =
        if (resultCode == Activity.RESULT_OK && intent?.getBooleanExtra("qrCodeExtras", false) == true) {
            Either.Right(true)
        } else {
            Either.Left(resultCode)
        }
}

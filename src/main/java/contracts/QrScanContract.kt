package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.errormap.Failure
import pl.calnenex.carsharing.data.common.Either

/**
 * Opens the QR scanner with the given intent. A scan that ended with a code gives Right with the
 * scanner's "qrCodeExtras" (which scan it was) and "qrCodeValues" (the code, empty when the scan
 * started a rental); a scan that ended
 * with a failure gives Left with its "qrCodeExtrasFailure"; a scanner closed without either gives
 * Left with NoFailure.
 */
class QrScanContract : ActivityResultContract<Intent?, Either<Failure, Pair<String, String>>>() {

    override fun createIntent(context: Context, input: Intent?): Intent = input ?: Intent()

    override fun parseResult(resultCode: Int, intent: Intent?): Either<Failure, Pair<String, String>> {
        @Suppress("DEPRECATION")
        val failure = intent?.getSerializableExtra("qrCodeExtrasFailure") as? Failure
        val code = intent?.getStringExtra("qrCodeValues")
        return when {
            failure != null -> Either.Left(failure)
            // A rental started from the code ends with "qrCodeExtras" "ok" and no code value.
            resultCode == Activity.RESULT_OK && (code != null || intent?.hasExtra("qrCodeExtras") == true) ->
                Either.Right(Pair(intent!!.getStringExtra("qrCodeExtras").orEmpty(), code.orEmpty()))
            else -> Either.Left(Failure.NoFailure())
        }
    }
}

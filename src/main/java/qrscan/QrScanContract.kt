package qrscan

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Launches the QR scanner with the given intent. A scan that ended with a code gives the pair of
 * the scanner's "qrCodeExtras" and "qrCodeValues" extras; a cancelled scan gives null.
 */
class QrScanContract : ActivityResultContract<Intent, Pair<String?, String?>?>() {

    override fun createIntent(context: android.content.Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<String?, String?>? =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            Pair(intent.getStringExtra("qrCodeExtras"), intent.getStringExtra("qrCodeValues"))
        } else {
            null
        }
}

package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the radar setup with the given intent. True when it ended with RESULT_OK and the
 * "RADAR_SET" extra that the radar summary puts on its result.
 */
class RadarContract : ActivityResultContract<Intent?, Boolean>() {

    override fun createIntent(context: Context, input: Intent?): Intent = input ?: Intent()

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK && intent?.getBooleanExtra("RADAR_SET", false) == true
}

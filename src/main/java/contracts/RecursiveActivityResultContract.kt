package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Starts the given intent (a picker) and returns the Uri it picked, or null when nothing was
 * picked.
 */
class RecursiveActivityResultContract : ActivityResultContract<Intent?, Uri?>() {

    override fun createIntent(context: Context, input: Intent?): Intent = input ?: Intent()

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}

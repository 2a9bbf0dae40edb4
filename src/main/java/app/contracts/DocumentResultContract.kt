package app.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import app.errormap.FailureKind
import pl.calnenex.carsharing.data.common.Either

/**
 * Starts the given document picker intent and returns the picked document: Right with its Uri,
 * or Left with FailureKind.Secondary when nothing was picked.
 */
class DocumentResultContract : ActivityResultContract<Intent?, Either<FailureKind, Uri>>() {

    override fun createIntent(context: Context, input: Intent?): Intent = input ?: Intent()

    override fun parseResult(resultCode: Int, intent: Intent?): Either<FailureKind, Uri> {
        val uri = intent?.data
        return if (resultCode == Activity.RESULT_OK && uri != null) Either.Right(uri) else Either.Left(FailureKind.Secondary)
    }
}

/*
 * Branch 0 hands the payload to RelocationErrorMapper and returns its result. Any other branch
 * opens the fragment's retryPaymentUrl argument with an ACTION_VIEW intent.
 */
package app.errormap

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.cards2.SwitchProfilePaymentFragment
import logging.Logger

public class RelocationErrorOrRetryLambda(
    public val payload: Any?,
    private val branch: Int // 0 = relocation error, otherwise retry payment click
) : () -> Any? {
    public override fun invoke(): Any? {
        if (branch != 0) {
            val fragment = payload as SwitchProfilePaymentFragment
            val retryUrl = fragment.arguments?.getString("retryPaymentUrl")
            // Without a URL nothing is started, but the lambda still returns Unit.
            if (retryUrl != null) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(retryUrl))
                    fragment.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    Logger.d("ActivityNotFoundException")
                }
            }
            return Unit
        } else {
            return RelocationErrorMapper(payload).invoke()
        }
    }
}

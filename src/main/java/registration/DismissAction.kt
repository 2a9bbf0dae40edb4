package registration

import app.maintenance.DialogHost
import io.reactivex.rxjava3.functions.Action

/**
 * Runs after the registration request ends: hides the progress that the subscription showed on
 * the host (kind 0); a null host makes this a no-op.
 */
internal class DismissAction(
    private val dialogHost: DialogHost?,
    private val kind: Int
) : Action {
    override fun run() {
        dialogHost?.finishFlow()
    }
}

package registration

import app.maintenance.DialogHost
import na.b_2
import util.function.c_2

/**
 * Calls showRetry on the host and ignores the disposable; a null host makes this a no-op.
 */
internal class CloseOnSuccessConsumer(
    private val dialogHost: DialogHost?
) : c_2<b_2> {
    override fun accept(disposable: b_2) {
        dialogHost?.showRetry()
    }
}

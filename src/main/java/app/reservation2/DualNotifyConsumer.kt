package app.reservation2

import app.maintenance.DialogHost
import app.maintenance.LoadingDialogHost
import app.maintenance.ScreenView2
import na.b_2
import util.function.c_2

class DualNotifyConsumer(
    private val target: DialogHost?,
    private val kind: Int,
) : c_2<b_2> {
    /**
     * A non-null target of the wrong type for its kind throws ClassCastException.
     */
    override fun accept(it: b_2) {
        when (kind) {
            0 -> (target as ScreenView2?)?.showRetry()
            else -> (target as LoadingDialogHost?)?.showRetry()
        }
    }
}

package app.reservation4

import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import na.b_2
import util.function.c_2

internal class CallbackConsumerAlt(private val target: DialogHost?, private val kind: Int) : c_2<b_2> {
    /**
     * Only kinds other than 0 and 1 need the target to be ScreenView2; a mismatch throws
     * ClassCastException.
     */
    override fun accept(t: b_2) { when (kind) {
        0 -> target?.showRetry()
        1 -> target?.showRetry()
        else -> (target as ScreenView2?)?.showRetry()
    }
    }
}

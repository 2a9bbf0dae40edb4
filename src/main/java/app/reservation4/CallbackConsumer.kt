package app.reservation4

import app.maintenance.DialogHost
import na.b_2
import util.function.c_2

internal class CallbackConsumer(private val target: DialogHost?, private val kind: Int) : c_2<b_2> {
    /**
     * Every kind shows the retry, the argument is ignored, and a null target does nothing.
     */
    override fun accept(t: b_2) { when (kind) {
        0 -> target?.showRetry()
        1 -> target?.showRetry()
        else -> target?.showRetry()
    }
    }
}

package app.reservation4

import app.maintenance.ScreenView2
import na.b_2
import util.function.c_2

internal class SingleCallbackConsumer(private val target: ScreenView2?, private val kind: Int) : c_2<b_2> {
    /**
     * Both branches are the same, so kind does not change what happens.
     */
    override fun accept(t: b_2) { when (kind) {
        0 -> target?.showRetry()
        else -> target?.showRetry()
    }
    }
}

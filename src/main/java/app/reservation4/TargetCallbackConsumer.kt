package app.reservation4

import app.maintenance.ScreenView2
import na.b_2
import util.function.c_2

internal class TargetCallbackConsumer(private val target: ScreenView2?) : c_2<b_2> {
    /**
     * The argument is ignored, and a null target makes this do nothing.
     */
    override fun accept(t: b_2) { target?.showRetry() }
}

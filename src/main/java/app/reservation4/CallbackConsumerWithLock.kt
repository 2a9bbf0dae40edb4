package app.reservation4

import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import na.b_2
import util.function.c_2

internal class CallbackConsumerWithLock(private val target: DialogHost?, private val kind: Int) : c_2<b_2> {
    override fun accept(t: b_2) { when (kind) {
        // Kinds 0 and 1 cast the target, so a non-null target that is not ScreenView2 throws
        // ClassCastException.
        0 -> (target as ScreenView2?)?.showRetry()
        1 -> (target as ScreenView2?)?.showRetry()
        else -> target?.showRetry()
    }
    }
}

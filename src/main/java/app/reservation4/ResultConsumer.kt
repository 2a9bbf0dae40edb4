package app.reservation4

import app.maintenance.DialogHost
import app.maintenance.ScreenView2

/**
 * For variants other than 0, the listener must also implement ScreenView2, or the cast throws.
 */
class ResultConsumer(private val listener: DialogHost?, private val variant: Int) : pa.c_2<na.b_2> {
    override fun accept(it: na.b_2) {
        when (variant) {
            0 -> listener?.showRetry()
            else -> (listener as ScreenView2?)?.showRetry()
        }
    }
}

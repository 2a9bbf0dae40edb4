package app.reservation4

import app.businesstrip2.BusinessTripManager
import app.maintenance.DialogHost
import na.b_2
import util.function.c_2

internal class ResettingErrorConsumer(private val payload: Any?, private val kind: Int) : c_2<Any> {
    /**
     * Kinds 0, 1 and 2 behave the same. Every other kind takes a Throwable and clears
     * upcomingTrip.
     */
    override fun accept(t: Any) { when (kind) {
        2 -> {
            @Suppress("UNUSED_VARIABLE") val err = t as b_2
            (payload as DialogHost?)?.showRetry()
        }
        0 -> {
            @Suppress("UNUSED_VARIABLE") val err = t as b_2
            (payload as DialogHost?)?.showRetry()
        }
        1 -> {
            @Suppress("UNUSED_VARIABLE") val err = t as b_2
            (payload as DialogHost?)?.showRetry()
        }
        else -> {
            // The payload must be a non-null BusinessTripManager here, or the cast throws.
            @Suppress("UNUSED_VARIABLE") val error = t as Throwable
            (payload as BusinessTripManager).upcomingTrip = null
        }
    }
    }
}

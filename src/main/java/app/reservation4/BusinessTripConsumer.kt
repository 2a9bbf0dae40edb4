package app.reservation4

import app.businesstrip2.BusinessTripManager
import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import na.b_2
import util.function.c_2
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem

internal class BusinessTripConsumer(private val payload: Any?, private val kind: Int) : c_2<Any> {
    override fun accept(t: Any) { when (kind) {
        0 -> {
            // The cast only checks the type: anything other than b_2 throws ClassCastException.
            @Suppress("UNUSED_VARIABLE") val disposable = t as b_2
            (payload as ScreenView2?)?.showRetry()
        }
        1 -> {
            // Only kind 1 expects a BusinessTripItem. Its payload must be a non-null
            // BusinessTripManager, or the cast throws.
            val trip = t as BusinessTripItem
            (payload as BusinessTripManager).upcomingTrip = trip
        }
        else -> {
            @Suppress("UNUSED_VARIABLE") val disposable = t as b_2
            (payload as DialogHost?)?.showRetry()
        }
    }
    }
}

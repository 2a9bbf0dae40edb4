/*
 * Chooses its work by kind. With kind 1 it stores the received BusinessTripItem as the manager's
 * upcoming trip. With 0 or any other kind it expects a Disposable and asks the payload's view or
 * dialog host to show retry.
 */
package app.reservation4

import app.businesstrip2.BusinessTripManager
import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem

internal class BusinessTripConsumer(private val payload: Any?, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) { when (kind) {
        0 -> {
            // The cast only checks the type: anything other than Disposable throws ClassCastException.
            @Suppress("UNUSED_VARIABLE") val disposable = t as Disposable
            (payload as ScreenView2?)?.showRetry()
        }
        1 -> {
            // A value that is not a BusinessTripItem throws ClassCastException, and so does a null
            // or foreign payload, because this cast is non-null.
            val trip = t as BusinessTripItem
            (payload as BusinessTripManager).upcomingTrip = trip
        }
        else -> {
            @Suppress("UNUSED_VARIABLE") val disposable = t as Disposable
            (payload as DialogHost?)?.showRetry()
        }
    }
    }
}

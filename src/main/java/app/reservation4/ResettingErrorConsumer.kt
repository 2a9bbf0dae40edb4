/*
 * With kinds 0, 1 or 2 it expects a Disposable and asks the dialog host to show retry. With any
 * other kind it expects a Throwable and sets the BusinessTripManager's upcomingTrip to null.
 */
package app.reservation4

import app.businesstrip2.BusinessTripManager
import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class ResettingErrorConsumer(private val payload: Any?, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) { when (kind) {
        2 -> {
            @Suppress("UNUSED_VARIABLE") val err = t as Disposable
            (payload as DialogHost?)?.showRetry()
        }
        0 -> {
            @Suppress("UNUSED_VARIABLE") val err = t as Disposable
            (payload as DialogHost?)?.showRetry()
        }
        1 -> {
            @Suppress("UNUSED_VARIABLE") val err = t as Disposable
            (payload as DialogHost?)?.showRetry()
        }
        else -> {
            // Only the type is checked. A non-Throwable throws ClassCastException, and so does a
            // null or non-BusinessTripManager payload.
            @Suppress("UNUSED_VARIABLE") val error = t as Throwable
            (payload as BusinessTripManager).upcomingTrip = null
        }
    }
    }
}

/*
 * Starts the map item types request, passing AndroidSchedulers.mainThread() to
 * Observables.applySchedulers. It subscribes ReservationsConsumer, built with the updater and 1,
 * for results and MapItemTypesErrorHandler for failures, then adds the subscription to the
 * updater's disposables.
 */
package app.resources

import account.Observables
import app.calendar.ReservationsConsumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

internal class MapItemTypesUpdate(
    private val updater: CacheUpdater
) : Function0<Disposable> {
    override fun invoke(): Disposable {
        val source = updater.appConfigurationRequest.getMapItemTypes()
        val disposable = Observables.applySchedulers(source, source, AndroidSchedulers.mainThread())
            .subscribe(ReservationsConsumer(updater, 1), MapItemTypesErrorHandler(updater))
        disposable.addTo(updater.disposables)
        return disposable
    }
}

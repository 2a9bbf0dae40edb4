/*
 * Starts the zones request, passing AndroidSchedulers.mainThread() to Observables.applySchedulers.
 * It subscribes ZonesConsumer for results and ZoneUpdateConsumer, built with the updater and 1,
 * for failures, then adds the subscription to the updater's disposables.
 */
package app.resources

import account.Observables
import app.rating.ZoneUpdateConsumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

internal class ZonesUpdate(
    private val updater: CacheUpdater
) : Function0<Disposable> {
    override fun invoke(): Disposable {
        val source = updater.appConfigurationRequest.getZones()
        val disposable = Observables.applySchedulers(source, source, AndroidSchedulers.mainThread())
            .subscribe(ZonesConsumer(updater), ZoneUpdateConsumer(updater, 1))
        disposable.addTo(updater.disposables)
        return disposable
    }
}

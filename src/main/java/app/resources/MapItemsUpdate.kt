/*
 * Starts the map items request, passing AndroidSchedulers.mainThread() to
 * Observables.applySchedulers. Results go to MapItemsConsumer and failures to
 * MapItemsErrorHandler, and the subscription joins the updater's disposables.
 */
package app.resources

import account.Observables
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

internal class MapItemsUpdate(
    private val updater: CacheUpdater
) : Function0<Disposable> {
    override fun invoke(): Disposable {
        val source = updater.mapItemRequest.getMapItems()
        val disposable = Observables.applySchedulers(source, source, AndroidSchedulers.mainThread())
            .subscribe(MapItemsConsumer(updater), MapItemsErrorHandler(updater))
        disposable.addTo(updater.disposables)
        return disposable
    }
}

/*
 * Starts the shapes request, passing AndroidSchedulers.mainThread() to
 * Observables.applySchedulers. Results go to ShapesConsumer and failures to ShapesErrorHandler,
 * and the subscription joins the updater's disposables.
 */
package app.resources

import account.Observables
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

internal class ShapesUpdate(
    private val updater: CacheUpdater
) : Function0<Disposable> {
    override fun invoke(): Disposable {
        val source = updater.appConfigurationRequest.getShapesId()
        val disposable = Observables.applySchedulers(source, source, AndroidSchedulers.mainThread())
            .subscribe(ShapesConsumer(updater), ShapesErrorHandler(updater))
        disposable.addTo(updater.disposables)
        return disposable
    }
}

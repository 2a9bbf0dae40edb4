/*
 * Starts the car model request, passing AndroidSchedulers.mainThread() to
 * Observables.applySchedulers. Results go to CarModelsConsumer and failures to
 * CarModelsErrorHandler, and the subscription joins the updater's disposables.
 */
package app.resources

import account.Observables
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

internal class CarModelsUpdate(
    private val updater: CacheUpdater
) : Function0<Disposable> {
    override fun invoke(): Disposable {
        val source = updater.carRequest.getCarModels()
        val disposable = Observables.applySchedulers(source, source, AndroidSchedulers.mainThread())
            .subscribe(CarModelsConsumer(updater), CarModelsErrorHandler(updater))
        disposable.addTo(updater.disposables)
        return disposable
    }
}

package app.resources

import account.Observables

internal class CarModelsUpdate(
    private val updater: CacheUpdater
) : Function0<ta.g_2> {
    override fun invoke(): ta.g_2 {
        val source = updater.carRequest.carModels
        // CarModelsErrorHandler falls back only when cached models or types are empty.
        val disposable = Observables.applySchedulers(source, source, la.a_2.a())
            .i(CarModelsConsumer(updater), CarModelsErrorHandler(updater))
        eb.a_2.a(disposable, updater.disposables)
        return disposable
    }
}

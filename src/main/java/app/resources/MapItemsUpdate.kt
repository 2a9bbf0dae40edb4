package app.resources

import account.Observables

internal class MapItemsUpdate(
    private val updater: CacheUpdater
) : Function0<ta.g_2> {
    override fun invoke(): ta.g_2 {
        val source = updater.mapItemRequest.mapItems
        val disposable = Observables.applySchedulers(source, source, la.a_2.a())
            .i(MapItemsConsumer(updater), MapItemsErrorHandler(updater))
        eb.a_2.a(disposable, updater.disposables)
        return disposable
    }
}

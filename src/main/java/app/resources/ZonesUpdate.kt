package app.resources

import account.Observables
import app.rating.ZoneUpdateConsumer

internal class ZonesUpdate(
    private val updater: CacheUpdater
) : Function0<ta.g_2> {
    override fun invoke(): ta.g_2 {
        val source = updater.appConfigurationRequest.zones
        val disposable = Observables.applySchedulers(source, source, la.a_2.a())
            .i(ZonesConsumer(updater), ZoneUpdateConsumer(updater, 1))
        eb.a_2.a(disposable, updater.disposables)
        return disposable
    }
}

package app.resources

import account.Observables
import app.calendar.ReservationsConsumer

internal class MapItemTypesUpdate(
    private val updater: CacheUpdater
) : Function0<ta.g_2> {
    override fun invoke(): ta.g_2 {
        val source = updater.appConfigurationRequest.mapItemTypes
        val disposable = Observables.applySchedulers(source, source, la.a_2.a())
            .i(ReservationsConsumer(updater, 1), MapItemTypesErrorHandler(updater))
        eb.a_2.a(disposable, updater.disposables)
        return disposable
    }
}

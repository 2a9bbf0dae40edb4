package app.resources

import account.Observables

internal class ShapesUpdate(
    private val updater: CacheUpdater
) : Function0<ta.g_2> {
    override fun invoke(): ta.g_2 {
        val source = updater.appConfigurationRequest.shapesId
        // ShapesConsumer and ShapesErrorHandler both recompute the current shape id after changing
        // shapes.
        val disposable = Observables.applySchedulers(source, source, la.a_2.a())
            .i(ShapesConsumer(updater), ShapesErrorHandler(updater))
        eb.a_2.a(disposable, updater.disposables)
        return disposable
    }
}

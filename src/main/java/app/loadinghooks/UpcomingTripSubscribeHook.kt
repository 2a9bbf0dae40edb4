package app.loadinghooks

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** Shows the host's progress when the upcoming trip load is subscribed; a null host is a no-op. */
class UpcomingTripSubscribeHook(
    private val view: DialogHost?,
    private val kind: Int
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        view?.showRetry()
    }
}

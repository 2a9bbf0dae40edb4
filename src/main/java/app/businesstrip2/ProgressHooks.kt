/*
 * RxJava hooks bound to a nullable DialogHost. SubmitCloser and UpdateCloser are
 * Consumer<Disposable>, the shape doOnSubscribe takes. The three terminate actions are Action, the
 * shape doFinally takes.
 */
package app.businesstrip2

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

// Progress hooks of BusinessTripManager's calls, like ViewCloser: showRetry when subscribed,
// finishFlow when ended. A null host makes them no-ops.

internal class SubmitCloser(
    private val view: DialogHost?
) : Consumer<Disposable> {
    /**
     * The subscription itself is ignored; only the host's showRetry runs.
     */
    override fun accept(disposable: Disposable) {
        view?.showRetry()
    }
}

internal class UpdateCloser(
    private val view: DialogHost?
) : Consumer<Disposable> {
    /**
     * Same body as SubmitCloser.accept.
     */
    override fun accept(disposable: Disposable) {
        view?.showRetry()
    }
}

internal class StatusTerminateAction(
    private val view: DialogHost?,
    private val kind: Int
) : Action {
    override fun run() {
        view?.finishFlow()
    }
}

internal class CitiesTerminateAction(
    private val view: DialogHost?
) : Action {
    override fun run() {
        view?.finishFlow()
    }
}

internal class TripRequestTerminateAction(
    private val view: DialogHost?
) : Action {
    override fun run() {
        view?.finishFlow()
    }
}

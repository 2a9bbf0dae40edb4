/*
 * On subscription it calls showRetry on the dialog host when the host is non-null; every kind
 * value makes the same call.
 */
package app.reservation4

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class CallbackConsumer(private val target: DialogHost?, private val kind: Int) : Consumer<Disposable> {
    override fun accept(t: Disposable) { when (kind) {
        0 -> target?.showRetry()
        1 -> target?.showRetry()
        else -> target?.showRetry()
    }
    }
}

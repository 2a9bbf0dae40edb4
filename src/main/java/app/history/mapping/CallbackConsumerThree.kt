/*
 * Ignores the Disposable it receives and calls showRetry on a non-null DialogHost target; kind 0
 * and every other kind make the same call.
 */
package app.history.mapping

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class CallbackConsumerThree(
    val target: DialogHost?,
    val schemeKind: Int,
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        when (schemeKind) {
            0 -> target?.showRetry()
            else -> target?.showRetry()
        }
    }
}

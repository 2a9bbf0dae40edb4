/*
 * Ignores the Disposable it receives and calls showRetry on the target if it is non-null; kinds 0,
 * 1 and any other value make the same call.
 */
package app.history.mapping

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class CallbackConsumerFive(
    val target: DialogHost?,
    val schemeKind: Int,
) : Consumer<Disposable> {
    override fun accept(any: Disposable) {
        when(schemeKind){
            0 -> target?.showRetry()
            1 -> target?.showRetry()
            else -> target?.showRetry()
        }
    }
}

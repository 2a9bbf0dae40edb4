/*
 * Ignores the Disposable it receives and calls showRetry on a non-null ScreenView2 target; kind 0
 * and every other kind make the same call.
 */
package app.history.mapping

import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class CallbackConsumerTwo(
    val target: ScreenView2?,
    val schemeKind: Int,
) : Consumer<Disposable>{
    override fun accept(any: Disposable) {
        when(schemeKind){
            0 -> target?.showRetry()
            else -> target?.showRetry()
        }
    }
}

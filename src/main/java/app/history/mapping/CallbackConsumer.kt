/*
 * Calls showRetry on the target whenever a Disposable arrives and ignores the Disposable; kind 0
 * uses the target as a DialogHost, every other kind casts it first.
 */
package app.history.mapping

import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class CallbackConsumer(
    val target: DialogHost?,
    val schemeKind: Int,
) : Consumer<Disposable>{
    override fun accept(any: Disposable) {
        when(schemeKind){
            0 -> target?.showRetry()
            // Any other kind always holds a ScreenView2.
            else -> (target as ScreenView2?)?.showRetry()
        }
    }
}

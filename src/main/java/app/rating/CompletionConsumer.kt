/*
 * At subscription, casts the argument to Disposable, which throws for any other value, then calls
 * showRetry on the host if one is set.
 */
package app.rating

import app.maintenance.LoadingDialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class CompletionConsumer<T>(val listener: LoadingDialogHost?) : Consumer<Any> {

    override fun accept(disposable: Any) {
        disposable as Disposable
        listener?.showRetry()
    }
}

/*
 * Subscribe-time hook that calls showRetry on the DialogHost it was built with and ignores the
 * Disposable. A null host skips the call.
 */
package app.carlist

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ListenerConsumer<T>(private val listener: DialogHost?) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        if (listener != null) {
            (listener as DialogHost?)!!.showRetry()
        }
    }
}

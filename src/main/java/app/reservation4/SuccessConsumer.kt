/*
 * Subscribe hook that ignores both its Disposable argument and its variant and calls showRetry on
 * the listener when it is non-null.
 */
package app.reservation4

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class SuccessConsumer(private val listener: DialogHost?, private val variant: Int) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        listener?.showRetry()
    }
}

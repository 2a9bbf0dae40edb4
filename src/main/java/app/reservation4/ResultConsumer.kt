/*
 * Subscribe hook that ignores its Disposable and calls showRetry on a non-null listener; variant 0
 * uses it as a DialogHost, and any other variant first casts it to ScreenView2.
 */
package app.reservation4

import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ResultConsumer(private val listener: DialogHost?, private val variant: Int) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        when (variant) {
            0 -> listener?.showRetry()
            else -> (listener as ScreenView2?)?.showRetry()
        }
    }
}

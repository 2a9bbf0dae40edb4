/*
 * Dispatches on mode. Mode 0 casts the value to Disposable and shows retry on a PhotoPresenter's
 * view. Any other mode expects a Throwable, sets a RadarPresenter inactive and refreshes its data.
 * A mismatched target or value throws ClassCastException.
 */
package app.photo2

import app.radar2.RadarPresenter
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.disposables.Disposable

class ResultConsumer(private val target: Any, private val mode: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                val d = value as Disposable
                (target as PhotoPresenter).view?.showRetry()
            }
            else -> {
                val e = value as Throwable
                (target as RadarPresenter).active = false
                target.refreshData()
            }
        }
    }
}

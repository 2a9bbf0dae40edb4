/*
 * Holds a presenter's view, router and Rx subscriptions. release drops all three and disposes the
 * container for good, while disposeAll only cancels the current calls and leaves the container
 * usable.
 */
package app.maintenance

import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class LegacyBasePresenter<V, R> {

    val disposables: CompositeDisposable = CompositeDisposable()
    var view: V? = null
    var router: R? = null

    open fun release() {
        this.view = null
        this.router = null
        this.disposables.dispose()
    }

    /**
     * Dispose all calls
     */
    fun disposeAll() {
        this.disposables.clear()
    }
}

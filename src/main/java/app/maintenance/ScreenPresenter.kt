package app.maintenance

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base presenter with mvp stereotype, [V] generic can be only [ScreenView] type
 * and [R] is the router it navigates with.
 *
 */
abstract class ScreenPresenter<V : ScreenView, R> {
    @JvmField
    val disposables: CompositeDisposable = CompositeDisposable()

    @JvmField
    var view: V? = null
    @JvmField
    var router: R? = null

    /**
     * Unchecked under erasure: a wrong router type fails only where router is used as R.
     */
    fun setRouter(router: BaseRouter) {
        @Suppress("UNCHECKED_CAST")
        this.router = router as R
    }

    open fun bindView(view: DialogHost) {
        @Suppress("UNCHECKED_CAST")
        setView(view as V)
    }

    open fun setView(view: V) {
        this.view = view
    }

    /**
     * Takes the view the presenter reports to, as [setView] does.
     */
    open fun attachView(view: V) {
        setView(view)
    }

    /**
     * Lets go of the view and drops the calls still running for it; the router stays.
     */
    open fun detachView() {
        this.view = null
        this.disposables.clear()
    }

    /**
     * Clean all used memory(references). The calls are dropped, not refused for good: a screen
     * that comes back from the back stack binds the same presenter again and loads anew.
     */
    open fun release() {
        // release is open here; an override that skips super keeps view and router referenced.
        this.view = null
        this.router = null
        this.disposables.clear()
    }

    /**
     * Dispose all calls.
     */
    fun disposeAll() {
        this.disposables.clear()
    }
}

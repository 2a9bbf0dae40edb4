package app.maintenance

import na.a_2

/**
 * Base presenter for MVP stereotype
 * @param <V> - should extend [BaseView]
 */
abstract class BasePresenter<V : BaseView, R : ViewRouter> {
    @JvmField
    val disposables: a_2 = a_2()

    @JvmField
    var view: V? = null
    @JvmField
    var router: R? = null

    /**
     * The cast is unchecked under erasure, so a router of the wrong type fails only where router
     * is used as R.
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
     * Clean all used memory(references)
     */
    fun release() {
        // View and router are cleared here; destroy only touches disposables.
        this.view = null
        this.router = null
        this.disposables.a()
    }

    /**
     * Dispose all calls
     */
    fun destroy() {
        this.disposables.f()
    }
}

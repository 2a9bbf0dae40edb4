package app.maintenance

import na.a_2

/**
 * Base presenter with mvp stereotype, [V] generic can be only [ScreenView] type
 * and [R] generic can only [NavigationRouter].
 *
 */
abstract class ScreenPresenter<V : ScreenView, R : NavigationRouter> {
    @JvmField
    val disposables: a_2 = a_2()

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
     * Clean all used memory(references).
     */
    open fun release() {
        // release is open here; an override that skips super keeps view and router referenced.
        this.view = null
        this.router = null
        this.disposables.a()
    }

    /**
     * Dispose all calls.
     */
    fun destroy() {
        this.disposables.f()
    }
}

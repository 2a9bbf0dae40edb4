package app.maintenance

import na.a_2

/**
 * Has no bindView or setRouter; callers assign view and router directly.
 */
abstract class LegacyBasePresenter<V : DialogHost, R : BaseRouter> {

    val disposables: a_2 = a_2()
    var view: V? = null
    var router: R? = null

    open fun release() {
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

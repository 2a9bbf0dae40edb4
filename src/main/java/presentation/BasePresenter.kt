package presentation

import na.a_2

abstract class BasePresenter<V : MvpView, R : MvpFragmentView> :
    MvpPresenter<V, R> {
    @JvmField
    var view: BaseViewFragment? = null

    @JvmField
    var router: BaseViewFragment? = null
    @JvmField
    val subscriptions: a_2 = a_2()
    /**
     * The cast throws ClassCastException unless the view is a BaseViewFragment.
     */
    override fun attachView(view: V) {
        this.view = view as BaseViewFragment
    }

    /**
     * Drops view and router references, then calls f() on subscriptions.
     */
    final override fun clear() {
        view = null
        router = null
        subscriptions.f()
    }

    final override fun attachRouter(router: R) {
        this.router = router as BaseViewFragment
    }
}

/*
 * Stores the attached view and router as BaseViewFragment references and owns a
 * CompositeDisposable. clear empties all three.
 */
package presentation

import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BasePresenter<V : MvpView, R : MvpFragmentView> :
    MvpPresenter<V, R> {
    @JvmField
    var view: BaseViewFragment? = null

    @JvmField
    var router: BaseViewFragment? = null
    @JvmField
    val subscriptions: CompositeDisposable = CompositeDisposable()
    override fun attachView(view: V) {
        // The cast throws ClassCastException if the view is not a BaseViewFragment.
        this.view = view as BaseViewFragment
    }

    final override fun clear() {
        view = null
        router = null
        // CompositeDisposable.clear disposes the held subscriptions but leaves the container
        // usable for new ones.
        subscriptions.clear()
    }

    final override fun attachRouter(router: R) {
        this.router = router as BaseViewFragment
    }
}

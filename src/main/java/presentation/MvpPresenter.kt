/*
 * Defines attaching a view and a router to a presenter and clearing them.
 */
package presentation

interface MvpPresenter<V : MvpView, R : MvpFragmentView> {
    fun attachView(view: V)
    fun clear()
    fun attachRouter(router: R)
}

/*
 * Clears the drawn path on the presenter's view when invoked, if a view is attached.
 */
package app.map

class ViewRefreshAction(val presenter: MapPresenter) : () -> Unit {
    override fun invoke() {
        val view = presenter.view
        view?.clearPath()
    }
}

/*
 * On any failure, calls hideInfo on the bound view, if present.
 */
package app.ui.purchasedpackages

import app.errormap.Failure

class ErrorHandler(private val presenter: PackagesViewModel) : Function1<Failure, Unit> {

    override fun invoke(it: Failure) {
        presenter.view?.hideInfo()
    }
}

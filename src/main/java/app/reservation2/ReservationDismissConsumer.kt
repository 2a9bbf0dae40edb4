/*
 * Asks the nullable DialogHost, imported under the alias ReservationPresenter, to show retry for
 * every Disposable it gets. The Disposable is unused.
 */
package app.reservation2

import app.maintenance.DialogHost as ReservationPresenter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ReservationDismissConsumer(
    private val presenter: ReservationPresenter?
) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
        presenter?.showRetry()
    }

}

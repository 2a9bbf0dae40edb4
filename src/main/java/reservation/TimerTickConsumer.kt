/*
 * Refreshes the view's timer on every emitted item, whatever its value.
 */
package reservation

import io.reactivex.rxjava3.functions.Consumer

class TimerTickConsumer<T : Any>(private val presenter: ReservationPresenter) : Consumer<T> {
    override fun accept(t: T) {
        presenter.view?.refreshTimer()
    }
}

package app.callbacks

import pl.express.traficar.R
import pl.calnenex.carsharing.ui.main.MainPresenter
import util.function.ThrowingConsumer

/**
 * Each emitted item must be a Number, or the cast throws. The text shown comes from the poll_url
 * resource, not from the item.
 */
class PollUrlConsumer<T>(private val presenter: MainPresenter) : ThrowingConsumer<T> {
    override fun accept(t: T) {
        val t1 = t as Number
        t1.toLong()
        presenter.reservationView?.showCode(presenter.resProvider.getString(R.string.poll_url))
    }
}

/*
 * RxJava consumer that asks the MainPresenter's router to show the poll URL string on each item;
 * an item that is not a Number throws ClassCastException.
 */
package app.callbacks

import pl.express.traficar.R
import pl.calnenex.carsharing.ui.main.MainPresenter
import io.reactivex.rxjava3.functions.Consumer

class PollUrlConsumer<T : Any>(private val presenter: MainPresenter) : Consumer<T> {
    override fun accept(t: T) {
        val t1 = t as Number
        t1.toLong()
        presenter.router?.showCode(presenter.resProvider.getString(R.string.poll_url))
    }
}

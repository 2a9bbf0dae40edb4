/*
 * An RxJava Consumer that stores each received number, converted with toInt(), as the presenter's
 * maxRadiusValue.
 */
package app.radar2

import io.reactivex.rxjava3.functions.Consumer

class RadarIdConsumer<T>(val presenter: RadarPresenter) : Consumer<Number> {
    override fun accept(t: Number) {
        presenter.maxRadiusValue = t.toInt()
    }
}

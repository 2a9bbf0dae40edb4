package app.radar2

import util.function.c_2

class RadarIdConsumer<T>(val presenter: RadarPresenter) : c_2<Number> {
    override fun accept(t: Number) {
        // Any Number is accepted, and toInt drops fractions, so 2.9 becomes 2.
        presenter.maxRadiusValue = t.toInt()
    }
}

package reservation

class TimerTickConsumer<T>(private val presenter: ReservationPresenter) : pa.c_2<T> {
    /**
     * The emitted value is ignored; each emission just redraws the timer.
     */
    override fun accept(t: T) {
        presenter.view?.refreshTimer()
    }
}

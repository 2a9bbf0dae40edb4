package reservation

class ReservationInit(private val presenter: ReservationPresenter) : () -> Unit {
    override fun invoke() {
        // Tracked before the request starts, so it is recorded even when the extension fails.
        presenter.eventSink.trackQuavaNor()
        // The extension request is tied to the presenter's disposables
        eb.a_2.a(
            presenter.reservationManager.quavaNor(
                presenter.view,
                ExtendedNotifier(presenter),
                ExtendErrorHandler(presenter)
            ),
            presenter.disposables
        )
    }
}

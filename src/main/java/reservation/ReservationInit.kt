package reservation
import io.reactivex.rxjava3.kotlin.addTo

// Serializable, as the extension sheet gets it in its arguments (MainActivity.showQuavaNor).
class ReservationInit(private val presenter: ReservationPresenter) : () -> Unit, java.io.Serializable {
    override fun invoke() {
        // Tracked before the request starts, so it is recorded even when the extension fails.
        presenter.eventSink.trackQuavaNor()
        // The extension request is tied to the presenter's disposables
        presenter.reservationManager.quavaNor(
                presenter.view,
                ExtendedNotifier(presenter),
                ExtendErrorHandler(presenter)
            ).addTo(presenter.disposables)
    }
}

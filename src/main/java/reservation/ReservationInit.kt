package reservation
import io.reactivex.rxjava3.kotlin.addTo

// Serializable, as the extension sheet gets it in its arguments (MainActivity.showExtendReservation).
class ReservationInit(private val presenter: ReservationPresenter) : () -> Unit, java.io.Serializable {
    override fun invoke() {
        // Tracked before the request starts, so it is recorded even when the extension fails.
        presenter.eventSink.trackExtendReservation()
        // The extension request is tied to the presenter's disposables
        presenter.reservationManager.extendReservation(
                presenter.view,
                ExtendedNotifier(presenter),
                ExtendErrorHandler(presenter)
            ).addTo(presenter.disposables)
    }
}

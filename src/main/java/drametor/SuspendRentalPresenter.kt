/*
 * Holds the reservation manager, the event sink and the state shared by the suspend handlers. That
 * state is the callbacks the fragment sets from its arguments and a disposable container for the
 * suspension request.
 */
package drametor

import app.analytics.EventSink
import app.errormap.Failure
import app.maintenance.ScreenPresenter
import app.reservation2.ReservationManager
import javax.inject.Inject
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SuspendRentalPresenter @Inject constructor(
    val rentalLogic: ReservationManager,
    val analyticsManager: EventSink,
) : ScreenPresenter<SuspendRentalView, Any?>(), SuspendRentalContract {
    var onSuccess: (() -> Unit)? = null
    var onError: ((Failure) -> Unit)? = null
    /**
     * The fragment clears this loader in releaseResources.
     */
    val loader = CompositeDisposable()
}

/*
 * Maps a start-rental response to a Completable. It returns an error when the stored reservation's
 * car operation FAILED, and otherwise pushes the next app state and returns an empty Completable.
 */
package app.reservation2

import app.errormap.FailureException
import app.errormap.ReservationFailureCategory
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableError
import pl.calnenex.carsharing.data.api.reservation.StartRentalResponse
import pl.calnenex.carsharing.data.common.CarOperationStatus
import pl.calnenex.carsharing.data.common.ReservationAppState

class StartRentalResultMapper(
    private val viewModel: ReservationManager2,
) : Function<StartRentalResponse, Any> {
    override fun apply(it: StartRentalResponse): Any {
        // This checks the reservation stored on the view model, not the one in the response.
        return if (viewModel.reservation?.carOperationStatus == CarOperationStatus.FAILED) {
            CompletableError(FailureException(ReservationFailureCategory.CarOperationFailed))
        } else {
            // Only an explicit true counts, so a null reservation, car or flag selects CAR_RENTAL.
            val hasMaintenanceCar = it.reservation?.reservedCar?.technicalSupport == true
            val appState = viewModel.appState
            if (hasMaintenanceCar) {
                appState.onNext(ReservationAppState.CAR_MAINTENANCE)
            } else {
                appState.onNext(ReservationAppState.CAR_RENTAL)
            }
            // The app state has already changed during mapping, before anyone subscribes to this
            // Completable.
            CompletableEmpty.INSTANCE
        }
    }
}

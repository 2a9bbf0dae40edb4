package app.reservation2

import app.errormap.FailureException
import app.errormap.ReservationFailureCategory
import util.function.d_2
import pl.calnenex.carsharing.data.api.reservation.StartRentalResponse
import pl.calnenex.carsharing.data.common.CarOperationStatus
import pl.calnenex.carsharing.data.common.ReservationAppState
import ua.e_2

class StartRentalResultMapper(
    private val viewModel: ReservationManager2,
) : d_2<StartRentalResponse, Any> {
    /**
     * The failure check reads the stored reservation, not the response argument. A failed
     * operation emits no app state.
     */
    override fun apply(it: StartRentalResponse): Any {
        return if (viewModel.reservation?.carOperationStatus == CarOperationStatus.FAILED) {
            e_2(FailureException(ReservationFailureCategory.CAR_OPERATION.failure))
        } else {
            // A null reservation, car or flag counts as no maintenance, so CAR_RENTAL is emitted.
            val hasMaintenanceCar = it.reservation?.reservedCar?.technicalSupport == true
            val appState = viewModel.appState
            if (hasMaintenanceCar) {
                appState.onNext(ReservationAppState.CAR_MAINTENANCE)
            } else {
                appState.onNext(ReservationAppState.CAR_RENTAL)
            }
            ua.d_2.a
        }
    }
}

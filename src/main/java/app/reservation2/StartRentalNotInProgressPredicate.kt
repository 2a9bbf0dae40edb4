/*
 * Ignores the response and is true while the view model's reservation is not IN_PROGRESS,
 * including when there is no reservation.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Predicate
import pl.calnenex.carsharing.data.api.reservation.StartRentalResponse
import pl.calnenex.carsharing.data.common.CarOperationStatus

class StartRentalNotInProgressPredicate(
    private val viewModel: ReservationManager2,
) : Predicate<StartRentalResponse> {
    override fun test(it: StartRentalResponse): Boolean {
        return viewModel.reservation?.carOperationStatus != CarOperationStatus.IN_PROGRESS
    }
}

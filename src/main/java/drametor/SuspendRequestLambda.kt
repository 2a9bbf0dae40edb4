/*
 * Success handler of the return flow. It requests the scooter suspension and adds the subscription
 * to the presenter's loader, so clearing the loader disposes the request.
 */
package drametor

import io.reactivex.rxjava3.kotlin.addTo

class SuspendRequestLambda(
    private val presenter: SuspendRentalPresenter,
) : () -> Unit {
    override fun invoke() {
        with(presenter) {
            rentalLogic.startSuspendingScooterRental(
                    view = view,
                    successHandler = SuspendSuccessHandler(presenter),
                    errorHandler = StartSuspendErrorHandler(presenter),
                ).addTo(loader)
        }
    }
}

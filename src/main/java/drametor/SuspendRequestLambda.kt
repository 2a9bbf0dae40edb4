package drametor

import eb.a_2

internal class SuspendRequestLambda(
    private val presenter: DrameTorPresenter,
) : () -> Unit {
    /**
     * Runs once the return flow succeeds, and only then starts the suspension with its own
     * handlers.
     */
    override fun invoke() {
        with(presenter) {
            a_2.a(
                rentalLogic.startSuspendingScooterRental(
                    view = view,
                    successHandler = SuspendSuccessHandler(presenter),
                    errorHandler = StartSuspendErrorHandler(presenter),
                ),
                loader,
            )
        }
    }
}

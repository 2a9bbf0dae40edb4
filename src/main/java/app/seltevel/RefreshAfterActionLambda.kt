/*
 * Ends the view's flow if a view is attached, then reloads driver support and restarts the timer.
 */
package app.seltevel

internal class RefreshAfterActionLambda(
    private val viewModel: CarMaintenancePresenter,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.view?.finishFlow()
        viewModel.loadDriverSupport()
        viewModel.startTimer()
    }
}

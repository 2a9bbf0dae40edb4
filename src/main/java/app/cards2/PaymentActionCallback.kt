package app.cards2

import app.errormap.DrivingErrorOrScheduleLambda
import app.seltevel.CarMaintenancePresenter

// Kind 0 runs the schedule callback; any other kind closes the view and reloads driver support.
internal class PaymentActionCallback(
    private val target: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                (target as DrivingErrorOrScheduleLambda).invoke()
            }

            else -> {
                // Throws ClassCastException unless the target is a CarMaintenancePresenter.
                val presenter = target as CarMaintenancePresenter
                // With no attached view, only the driver support reload runs.
                presenter.view?.finishFlow()
                presenter.loadDriverSupport()
            }
        }
    }
}

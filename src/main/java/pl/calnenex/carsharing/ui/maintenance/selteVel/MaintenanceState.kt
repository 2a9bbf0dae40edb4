/*
 * Maintenance states extend MaintenanceEvent, so each state can be passed to presenter.handleEvent
 * just as ServiceStatusHandler passes PinReady.
 */
package pl.calnenex.carsharing.ui.maintenance.selteVel

sealed class MaintenanceState : MaintenanceEvent() {
    class ServicesStatus(
        val fuelingInProgress: Boolean,
        val cleaningInProgress: Boolean
    ) : MaintenanceState()

    class PinReady(
        val pin: String,
        val fuelingInProgress: Boolean,
        val cleaningInProgress: Boolean
    ) : MaintenanceState()

    object Empty : MaintenanceState()
}

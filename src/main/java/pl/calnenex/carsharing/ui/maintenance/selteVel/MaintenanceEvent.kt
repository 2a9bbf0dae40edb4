/*
 * The maintenance screen's UI events, which MaintenancePresenter.handleEvent dispatches on.
 * Singleton objects carry no data; the classes carry a callback, a service type or two error
 * texts.
 */
package pl.calnenex.carsharing.ui.maintenance.selteVel

import app.seltevel.CameraPermissionLambda
import app.events.UiEvent
import pl.calnenex.carsharing.data.common.pro.SolveToAdditionalServiceType

sealed class MaintenanceEvent : UiEvent {
    object Start : MaintenanceEvent()
    /**
     * The lambda is not run here; handleEvent passes it to performWithLoading, which calls it
     * after the rental end call returns.
     */
    class EnableButtons(val enableButtons: () -> Unit) : MaintenanceEvent()
    object Finish : MaintenanceEvent()
    class SelectService(val serviceType: SolveToAdditionalServiceType) : MaintenanceEvent()
    object Refresh : MaintenanceEvent()
    class ShowError(val errorMessage: String, val alertMessage: String) : MaintenanceEvent()
    object ServiceStatus : MaintenanceEvent()
    /**
     * The Int argument is ignored and both constructors build the same empty event, which
     * handleEvent matches by type.
     */
    class Ready() : MaintenanceEvent() {
        @Suppress("UNUSED_PARAMETER")
        constructor(value: Int) : this()
    }
    object Back : MaintenanceEvent()
    object Dismiss : MaintenanceEvent()
    object Open: MaintenanceEvent()
    object Close: MaintenanceEvent()
    object Retry: MaintenanceEvent()
    object Cancel: MaintenanceEvent()
    object PinGenerated: MaintenanceEvent()
}

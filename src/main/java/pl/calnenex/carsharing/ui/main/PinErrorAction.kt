/*
 * PIN error events: Unknown carries nothing, while Failed carries the RefuelingPinErrorData for
 * the error.
 */
package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent
import pl.calnenex.carsharing.data.common.RefuelingPinErrorData

sealed class PinErrorAction: UserEvent() {
    object Unknown : PinErrorAction()
    class Failed(val errorData: RefuelingPinErrorData) : PinErrorAction()
}

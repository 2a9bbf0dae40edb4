/*
 * Event hierarchy with a single case, Idle, sent as a UserEvent.
 */
package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent

sealed class IdleAction : UserEvent() {
    object Idle : IdleAction()
}

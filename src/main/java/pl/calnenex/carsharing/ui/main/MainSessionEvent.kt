/*
 * Two singleton user events marking the start and end of a session.
 */
package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent

sealed class MainSessionEvent : UserEvent() {
    object SessionStarted : MainSessionEvent()
    object SessionEnded : MainSessionEvent()
}

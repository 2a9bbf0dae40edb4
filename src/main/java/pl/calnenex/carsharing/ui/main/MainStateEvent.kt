/*
 * Holds a single singleton event, Idle, for the main screen state.
 */
package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent

sealed class MainStateEvent : UserEvent() {
    object Idle : MainStateEvent()
}

/*
 * Three parameterless UserEvent cases: the map hidden, shown or focused.
 */
package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent

sealed class MapModeAction : UserEvent() {
    object Hidden : MapModeAction()
    object Shown : MapModeAction()
    object Focused : MapModeAction()
}

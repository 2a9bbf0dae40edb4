/*
 * Two user events marking a dialog shown or hidden. Both are classes, so each instance is
 * distinct.
 */
package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent

sealed class MainDialogEvent : UserEvent() {
    class DialogShown : MainDialogEvent()
    class DialogHidden : MainDialogEvent()
}

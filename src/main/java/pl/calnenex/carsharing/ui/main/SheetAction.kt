/*
 * Two sheet state events, Expanded and Collapsed, posted as UserEvent instances.
 */
package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent

sealed class SheetAction : UserEvent() {
    object Expanded : SheetAction()
    object Collapsed : SheetAction()
}

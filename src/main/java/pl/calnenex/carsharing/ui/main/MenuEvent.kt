package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent

/** The main menu: [Open] asks the router to open it. */
sealed class MenuEvent : UserEvent() {
    object Open : MenuEvent()
}

package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent

/** The user's profile: opening it, or one of its actions. */
sealed class ProfileEvent : UserEvent() {
    object Open : ProfileEvent()
    class Action(val action: String) : ProfileEvent()
}

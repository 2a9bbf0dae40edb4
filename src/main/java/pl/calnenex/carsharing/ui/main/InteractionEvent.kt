package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent

/** An interaction message for the user; [Show] displays [Show.title] and [Show.message]. */
sealed class InteractionEvent : UserEvent() {
    class Show(val title: String, val message: String) : InteractionEvent()
}

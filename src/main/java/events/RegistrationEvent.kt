package events

import app.events.UiEvent

/**
 * What a registration screen tells VerificationActivity: the form was confirmed, or the step was
 * dismissed.
 */
sealed class RegistrationEvent : UiEvent {
    object Confirm : RegistrationEvent()
    object Dismiss : RegistrationEvent()
}

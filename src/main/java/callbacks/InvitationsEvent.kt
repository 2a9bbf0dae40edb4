package callbacks

import app.callbacks.UserEvent

/** Opens the invitations screen. */
object InvitationsEvent : UserEvent()

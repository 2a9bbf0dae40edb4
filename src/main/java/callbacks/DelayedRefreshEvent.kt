package callbacks

import app.callbacks.UserEvent

/** Refreshes the main screen after a short delay. */
object DelayedRefreshEvent : UserEvent()

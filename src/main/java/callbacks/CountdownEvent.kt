package callbacks

import app.callbacks.UserEvent

/** Shows a countdown of [time] on the main screen. */
class CountdownEvent(val time: Long) : UserEvent()

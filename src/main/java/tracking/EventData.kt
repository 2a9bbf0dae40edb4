package tracking

import app.analytics.EventParams

/**
 * A prebuilt analytics event: its name and the parameters sent with it.
 */
data class EventData(val eventName: String, val params: EventParams?)

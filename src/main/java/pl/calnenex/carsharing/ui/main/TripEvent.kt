package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent

/** Steps of a trip in progress, as the main screen shows them. */
sealed class TripEvent : UserEvent() {
    class Started : TripEvent()
    class Finished : TripEvent()
    object Refresh : TripEvent()
    class Summary : TripEvent()
    object Unavailable : TripEvent()
}

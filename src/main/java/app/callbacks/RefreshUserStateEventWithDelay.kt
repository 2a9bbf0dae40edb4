package app.callbacks

/**
 * Asks the main screen to reload the user's state after a short delay, once the backend has
 * settled (e.g. after a reservation expired).
 */
class RefreshUserStateEventWithDelay : UserEvent()

package app.callbacks

/**
 * Asks the main screen to reload the user's state; [startScanner] opens the QR scanner once it is
 * loaded.
 */
class RefreshUserStateEvent(val startScanner: Boolean) : UserEvent()

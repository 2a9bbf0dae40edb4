package app.callbacks

/**
 * Asks the main screen to reload the user's state; [refreshCars] also reloads the cars on the map.
 */
class RefreshUserStateEventWithCarRefresh(val refreshCars: Boolean) : UserEvent()

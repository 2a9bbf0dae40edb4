/*
 * Single navigation event carrying a target URL and a flag for whether it came from background.
 */
package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent

sealed class MainNavigationEvent : UserEvent() {
    class AuthologicUrlNavigation(
        val authologicUrl: String,
        val fromBackground: Boolean
    ) : MainNavigationEvent()
}

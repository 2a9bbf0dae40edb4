/*
 * Suspends for the given milliseconds, then asks the main presenter to refresh user state.
 */
package pl.calnenex.carsharing.ui.main

import app.callbacks.RefreshUserStateEvent
import kotlinx.coroutines.delay

suspend fun MainActivity.updateStateWithDelay(delay: Long) {
    delay(delay)
    (presenter as MainPresenter).handleEvent(RefreshUserStateEvent(true))
}

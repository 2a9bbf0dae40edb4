package app.maintenance

import app.events.UiEvent

/**
 * Base Screen view, extends [DialogHost].
 *
 */
interface ScreenView : DialogHost {

    /**
     * Post ui event that can be handled by parent activity.
     *
     * @param event
     * @param T
     */
    fun <T: UiEvent> postEvent(event: T)
}

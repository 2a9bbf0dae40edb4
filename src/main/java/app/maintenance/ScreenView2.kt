package app.maintenance

import app.events.UiEvent

/**
 * Base Screen view, extends [DialogHost].
 *
 */
interface ScreenView2 : DialogHost {

    /**
     * Closes the screen itself (its activity), where finishFlow ends the running flow.
     */
    fun finishScreen()

    /** A load for the screen started: the host shows its progress bar. */
    fun showLoading()

    /** A load started with [showLoading] ended. */
    fun hideLoading()

    /**
     * Post ui event that can be handled by parent activity.
     *
     * @param event
     * @param T
     */
    fun <T: UiEvent> postEvent(event: T)

    /**
     * Same as [postEvent]: the host activity moves on as the event says.
     */
    fun <T : UiEvent> navigate(event: T) = postEvent(event)

    /** Same as [postEvent]. */
    fun <T : UiEvent> sendEvent(event: T) = postEvent(event)

    /** Same as [postEvent]. */
    fun <T : UiEvent> dispatch(event: T) = postEvent(event)

    /** Same as [postEvent]. */
    fun <T : UiEvent> sendAction(event: T) = postEvent(event)

    /** Same as [postEvent], for the map's events. */
    fun <T : UiEvent> sendMapEvent(event: T) = postEvent(event)

    /** Same as [postEvent], for the main screen's events. */
    fun <T : UiEvent> emitMainEvent(event: T) = postEvent(event)
}

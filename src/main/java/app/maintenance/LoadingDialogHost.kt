/*
 * Adds event posting and self-dismissal to DialogHost; BaseDialogFragment implements both.
 */
package app.maintenance

import app.events.UiEvent

interface LoadingDialogHost : DialogHost {
    fun <T : UiEvent> postEvent(event: T)
    fun dismissIfShowing()
}

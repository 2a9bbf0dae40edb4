/*
 * A no-argument action whose behaviour depends on kind. Kind 0 hides a notification bar and
 * returns Unit. Any other kind returns a ScrollableState built around the (Float) -> Float
 * function the given Compose State holds at call time.
 */
package app.switchaccount

import androidx.compose.runtime.State
import app.toast.NotificationBar

internal class DismissOrStateAction(
    private val target: Any,
    private val kind: Int,
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                (target as NotificationBar).hideAnimated()
                Unit
            }
            // Wraps the callback currently held by the state.
            else -> androidx.compose.foundation.gestures.ScrollableState((target as State<*>).value as (Float) -> Float)
        }
}

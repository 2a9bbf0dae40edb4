/*
 * A one-argument handler over a Compose state, chosen by kind. Kind 0 writes a measured width into
 * a float state. Other kinds pass a number, converted to Float, to the function the state holds
 * and return its result.
 */
package app.switchaccount

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize

internal class OffsetChangeHandler(
    private val state: State<*>,
    private val kind: Int,
) : (Any) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any =
        when (kind) {
            0 -> {
                // Stores the measured width of the actions area.
                (state as MutableFloatState).floatValue = (p1 as IntSize).width.toFloat()
                Unit
            }
            else -> (state.value as (Float) -> Float).invoke((p1 as Number).toFloat())
        }
}

/*
 * A coroutine body that animates the swipe offset back to 0, closing the row. It suspends until
 * the animation ends or is cancelled by another animation on the same Animatable.
 */
package app.switchaccount

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

internal class ResetOffsetCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val actionsWidth: MutableFloatState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(0f)
    }
}

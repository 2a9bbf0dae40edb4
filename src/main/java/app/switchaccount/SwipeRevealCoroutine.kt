/*
 * Animates the offset to the negative actions width, fully exposing the actions, then calls
 * onComplete. For example, a width of 180 gives a target of -180. The width is read once at start,
 * so later changes do not move the target.
 */
package app.switchaccount

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

internal class SwipeRevealCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val onComplete: () -> Unit,
    private val actionsWidth: MutableFloatState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = -actionsWidth.floatValue
        animatable.animateTo(target)
        onComplete()
    }
}

/*
 * Animates the offset back to 0 and only then calls onComplete. If the animation is cancelled
 * first, the callback does not run.
 */
package app.switchaccount

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

internal class SwipeResetCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val onComplete: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(0f)
        onComplete()
    }
}

package app.switchaccount

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState

internal class SwitchAccountSwipeSuspend(
    private val offset: Animatable<Float, AnimationVector1D>,
    private val delta: Float,
    private val anchors: MutableFloatState,
) {
    /**
     * Example: offset -30, delta -50, anchor 60 gives -80, clamped to -60; a positive sum becomes
     * 0.
     */
    suspend operator fun invoke() {
        // Keeps the dragged offset between fully revealed actions and the closed position.
        val newOffset = (offset.value + delta).coerceIn(-anchors.floatValue, 0f)
        offset.snapTo(newOffset)
    }
}

/*
 * Pointer input body for a swipeable row. Horizontal drags move the row's offset, and releasing it
 * snaps the row either open, exposing actions of width actionsWidth, or closed. Each drag event
 * launches SwitchAccountSwipeSuspend in scope. On drag end the offset is compared with half the
 * actions width to choose the reveal or reset animation, and onRevealed or onHidden runs when that
 * animation finishes.
 */
package app.switchaccount

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SwipeActionsCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
    private val actionsWidth: MutableFloatState,
    private val onRevealed: () -> Unit,
    private val onHidden: () -> Unit,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.detectHorizontalDragGestures(
            onDragEnd = SwipeThresholdAction(animatable, scope, actionsWidth, onRevealed, onHidden),
            onHorizontalDrag = SwipeProgressHandler(scope, animatable, actionsWidth),
        )
    }

    private class SwipeThresholdAction(
        private val animatable: Animatable<Float, AnimationVector1D>,
        private val scope: CoroutineScope,
        private val actionsWidth: MutableFloatState,
        private val onRevealed: () -> Unit,
        private val onHidden: () -> Unit,
    ) : () -> Unit {
        override fun invoke() {
            val offset = animatable.value
            // Past half of the actions width the item snaps open, otherwise it snaps back.
            val threshold = -actionsWidth.floatValue / 2f
            if (offset <= threshold) {
                scope.launch(block = SwipeRevealCoroutine(animatable, onRevealed, actionsWidth))
            } else {
                scope.launch(block = SwipeResetCoroutine(animatable, onHidden))
            }
        }
    }

    private class SwipeProgressHandler(
        private val scope: CoroutineScope,
        private val animatable: Animatable<Float, AnimationVector1D>,
        private val actionsWidth: MutableFloatState,
    ) : (PointerInputChange, Float) -> Unit {
        /**
         * Each drag delta starts its own coroutine in scope, so the gesture loop never waits on
         * the offset update.
         */
        override fun invoke(p1: PointerInputChange, p2: Float) {
            val progress = p2
            scope.launch { SwitchAccountSwipeSuspend(animatable, progress, actionsWidth)() }
        }
    }
}

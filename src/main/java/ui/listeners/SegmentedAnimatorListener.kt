/*
 * Finishes a selection animation on the container. When the animation ends, it commits the target
 * position, clears the animated offset and runs the optional callback.
 */
package ui.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import pl.calnenex.carsharing.util.views.SegmentedContainer

class SegmentedAnimatorListener(private val container: SegmentedContainer, private val position: Int, private val callback: (() -> Unit)?) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        // A cancel freezes the offset where the animation stopped. The animator still calls
        // onAnimationEnd afterwards, which commits the position and clears the offset.
        container.animatedOffset = container.originX
    }

    override fun onAnimationEnd(animation: Animator) {
        container.selectedIndex = position
        container.animatedOffset = null
        callback?.invoke()
    }

}

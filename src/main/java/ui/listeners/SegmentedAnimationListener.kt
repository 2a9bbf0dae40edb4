/*
 * Moves the container's selection origin to each animated Float value and redraws it, so each
 * frame is drawn at the new origin.
 */
package ui.listeners

import android.animation.ValueAnimator
import pl.calnenex.carsharing.util.views.SegmentedContainer

class SegmentedAnimationListener(private val container: SegmentedContainer) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        container.originX = valueAnimator.animatedValue as Float
        container.invalidate()
    }

}

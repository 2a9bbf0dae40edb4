/*
 * Animates a ConstraintLayout's height: on each animator frame the Int value is written into its
 * layout params and reassigned, so it is laid out again.
 */
package app.reservation5

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout

class ConstraintHeightListener(private val startLayout: ConstraintLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must emit Int values, or this cast throws.
        val value = valueAnimator.animatedValue as Int
        startLayout.layoutParams = startLayout.layoutParams.apply {
            height = value
        }
    }
}

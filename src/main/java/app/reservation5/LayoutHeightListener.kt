/*
 * Sets the owner's expandableLayout height to each Int value of an animator, reassigning the
 * params so the change is laid out.
 */
package app.reservation5

import android.animation.ValueAnimator

class LayoutHeightListener(val owner: CarReservationFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Int
        owner.binding.expandableLayout.layoutParams = owner.binding.expandableLayout.layoutParams.apply {
            height = value
        }
    }
}

/*
 * Drives the owner's bottom sheet peek height from an animator's Int values, once per update.
 */
package app.reservation5

import android.animation.ValueAnimator

class PeekHeightListener(val owner: CarReservationFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Int
        owner.bottomSheetBehavior.peekHeight = value
    }
}

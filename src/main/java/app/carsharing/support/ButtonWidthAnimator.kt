/*
 * On each animator frame, sets the button's layout width to the animated value, which must be an
 * Int, then requests layout.
 */
package app.carsharing.support

import android.animation.ValueAnimator
import com.google.android.material.button.MaterialButton

internal class ButtonWidthAnimator(private val button: MaterialButton) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val layoutParams = button.layoutParams
        layoutParams.width = animation.animatedValue as Int
        button.requestLayout()
    }
}

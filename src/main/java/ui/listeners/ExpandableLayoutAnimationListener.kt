/*
 * Feeds each animated value to the layout's expansion, so the animator must produce Float values.
 */
package ui.listeners

import android.animation.ValueAnimator
import pl.calnenex.carsharing.util.views.ExpandableLayout

class ExpandableLayoutAnimationListener(private val layout: ExpandableLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        layout.setExpansion(valueAnimator.animatedValue as Float)
    }

}

/*
 * Frame container that clips its measured height, or its width when horizontal, to the fraction
 * held in expansion, where 0 is collapsed and 1 is expanded. animateExpansion runs a ValueAnimator
 * that feeds setExpansion on every frame. setExpansion updates state and visibility and requests
 * layout. onMeasure then shrinks the measured size and shifts the children by the parallax share
 * of the hidden part. The state field (collapsed, collapsing, expanding or expanded) is shared by
 * isExpanded, the animator listener and saved-state handling.
 */
package pl.calnenex.carsharing.util.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import pl.express.traficar.R
import kotlin.math.roundToInt

/**
 * Expandable layout view container. Behaves like a FrameLayout whose content can be
 * expanded or collapsed, with or without animation.
 */


class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    companion object {
        const val NO_STATE = 0
        private const val EXPANSION_STATE_COLLAPSED = 1
        private const val EXPANSION_STATE_COLLAPSING = 2
        private const val EXPANSION_STATE_EXPANDING = 3
        private const val EXPANSION_STATE_EXPANDED = 4
    }

    /**
     * Set to COLLAPSED in init, so NO_STATE is only seen during construction.
     */
    private var state = NO_STATE
        private set(value) {
            field = value
        }
    /**
     * Compared only against LinearLayout.HORIZONTAL; any other value is treated as vertical.
     */
    private var orientation = 0
    private var duration = 300
    private var parallax = 0f
    /**
     * Fraction of the full size that is shown, from 0 to 1.
     */
    private var expansion = 0f
    private var interpolator = AccelerateDecelerateInterpolator()
    private var animator: ValueAnimator? = null

    /**
     * Also true while expanding, so a second expand request during the animation is ignored by
     * animateExpansion.
     */
    val isExpanded: Boolean
        get() = state == EXPANSION_STATE_EXPANDED || state == EXPANSION_STATE_EXPANDING

    init {
        this.state = EXPANSION_STATE_COLLAPSED
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout)
            // Styleable attributes are read by index: 1 is duration, 0 is orientation (vertical by
            // default), 2 is the expanded flag and 3 is parallax (1 by default).
            duration = array.getInt(1, duration)
            orientation = array.getInt(0, LinearLayout.VERTICAL)
            // expansion is still 0 here, so the flag defaults to false and only an explicit true
            // starts the view expanded.
            expansion = if (array.getBoolean(2, expansion == 1f)) 1f else 0f
            parallax = array.getFloat(3, 1f)
            array.recycle()

            state = if (expansion == 0f) EXPANSION_STATE_COLLAPSED else EXPANSION_STATE_EXPANDED
            setParallax(parallax)
        }
    }

    private fun setParallax(parallax: Float) {
        var parallax = parallax
        // Clamps to 0..1, for example 1.5 becomes 1 and -0.2 becomes 0.
        parallax = if (parallax > 0) parallax else 0f
        parallax = if (parallax < 1) parallax else 1f
        this.parallax = parallax
    }

    /**
     * Apply the parallax translation to the children based on the orientation, layout direction and parallax.
     * Multiply the collapsed size by the parallax.
     * @param sizeWithoutTranslation Collapsed part of the height or width (based on orientation) of the view.
     */
    private fun setParallaxTranslation(sizeWithoutTranslation: Int) {
        // A parallax of 0 sets no translation on the children.
        if (parallax > 0) {
            val translation = sizeWithoutTranslation * parallax

            val count = childCount
            for (i in 0 until count) {
                val child = getChildAt(i)
                if (orientation == LinearLayout.HORIZONTAL) {
                    // Shifts the content toward the start edge: left in LTR layouts, right in RTL
                    // layouts.
                    child.translationX = (if (layoutDirection == View.LAYOUT_DIRECTION_LTR) -1 else 1) * translation
                } else {
                    // Moves the content up by the hidden amount times parallax; with parallax 1
                    // the child's bottom lines up with the clipped bottom edge.
                    child.translationY = -translation
                }
            }
        }
    }

    /**
     * Toggle the expand status of the view with animations.
     */
    fun setExpanded(expanded: Boolean) {
        // Always animates; call animateExpansion(expanded, false) to jump instead.
        animateExpansion(expanded, true)
    }

    /**
     * Change the expand status of the view, animated if requested.
     */
    fun animateExpansion(expanded: Boolean, animate: Boolean) {
        // isExpanded counts EXPANDING as expanded, so reversing mid-animation goes ahead but
        // repeating the same direction does nothing.
        if (expanded == isExpanded) {
            return
        }

        if (animate) {
            // Cancelling marks the old listener as cancelled, so its end callback does not snap
            // expansion to the old target.
            cancelAnimationIfAny()
            animator = null

            // Starts from the current expansion, so a reversed animation goes, for example, from
            // 0.4 to 0 rather than from 1 to 0, still over the full duration.
            animator = ValueAnimator.ofFloat(expansion, if (expanded) 1f else 0f).apply {
                interpolator = this@ExpandableLayout.interpolator
                duration = this@ExpandableLayout.duration.toLong()
                addUpdateListener { setExpansion(it.animatedValue as Float) }
                addListener(ExpansionAnimatorListener(if (expanded) 1 else 0))
                start()
            }
        } else {
            // Cancels first so that a running animator cannot overwrite the new value on its next
            // frame.
            cancelAnimationIfAny()
            setExpansion(if (expanded) 1f else 0f)
        }
    }

    /**
     * Set expansion value and update the state of the view accordingly.
     */
    fun setExpansion(expansion: Float) {
        // An equal value returns early, skipping the state, visibility and layout updates.
        if (this.expansion == expansion) {
            return
        }

        val change = expansion - this.expansion
        // The endpoints take priority over direction: going from 0.3 to 0 yields COLLAPSED, not
        // COLLAPSING.
        when {
            expansion == 0f -> state = EXPANSION_STATE_COLLAPSED
            expansion == 1f -> state = EXPANSION_STATE_EXPANDED
            change < 0 -> state = EXPANSION_STATE_COLLAPSING
            change > 0 -> state = EXPANSION_STATE_EXPANDING
        }

        // GONE when collapsed, so the view takes no space in its parent.
        visibility = if (state == EXPANSION_STATE_COLLAPSED) View.GONE else View.VISIBLE
        this.expansion = expansion
        requestLayout()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // A cancelled animation leaves expansion at its last frame value.
        cancelAnimationIfAny()
        super.onConfigurationChanged(newConfig)
    }

    private fun cancelAnimationIfAny() {
        animator?.cancel()
    }

    /**
     * Expand or collapse using the current expansion value.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured at full size first, and the clipped size is derived from that.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth
        val height = measuredHeight
        val sizeWithoutTranslation = if (orientation == LinearLayout.HORIZONTAL) width else height

        visibility = if (expansion == 0f && sizeWithoutTranslation == 0) View.GONE else View.VISIBLE

        // Hidden pixels: with a height of 200 and expansion 0.25, 200 - 50 = 150 pixels are hidden
        // and the measured height becomes 50.
        val translation = sizeWithoutTranslation - (sizeWithoutTranslation * expansion).roundToInt()
        setParallaxTranslation(translation)

        if (orientation == LinearLayout.HORIZONTAL) {
            setMeasuredDimension(width - translation, height)
        } else {
            setMeasuredDimension(width, height - translation)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        // Saved states
        val state = Bundle()
        // Mid-animation values are rounded to an end value (expanding saves 1, collapsing saves
        // 0), and the live expansion field is overwritten too.
        expansion = if (isExpanded) 1f else 0f
        state.putFloat("expansion", expansion)
        state.putParcelable("super_state", superState)
        return state
    }

    override fun onRestoreInstanceState(savedState: Parcelable) {
        // Expects the Bundle built by onSaveInstanceState; any other Parcelable throws
        // ClassCastException.
        val state = savedState as Bundle
        expansion = state.getFloat("expansion")
        // Only an exact 1 restores EXPANDED.
        this.state = if (expansion == 1F) EXPANSION_STATE_EXPANDED else EXPANSION_STATE_COLLAPSED
        super.onRestoreInstanceState(state.getParcelable("super_state"))
    }

    /**
     * target is 0 or 1, the end value this animation is heading for.
     */
    private inner class ExpansionAnimatorListener(private val target: Int) : Animator.AnimatorListener {

        private var cancelled: Boolean = false

        override fun onAnimationStart(animator: Animator) {
            state = if (target == 0) EXPANSION_STATE_COLLAPSING else EXPANSION_STATE_EXPANDING
        }

        override fun onAnimationRepeat(animator: Animator) {
            // Do nothing
        }

        override fun onAnimationCancel(animator: Animator) {
            // Android calls onAnimationEnd after onAnimationCancel, so this flag keeps the end
            // handler from applying the target.
            cancelled = true
        }

        override fun onAnimationEnd(animator: Animator) {
            if (!cancelled) {
                state = if (target == 0) EXPANSION_STATE_COLLAPSED else EXPANSION_STATE_EXPANDED
                // Applies the exact end value in case the last frame stopped short; setExpansion
                // returns early if it is already there.
                setExpansion(target.toFloat())
            }
        }
    }
}

/*
 * Lays its children out side by side as equal-weight options and paints a rounded, filled and
 * outlined highlight behind the selected one at offset originX. Tapping a child, wired in
 * onAttachedToWindow, or dragging horizontally from the highlight both go through
 * animateSelection. That method animates from the current offset to index times childWidth. The
 * option callback fires after a tap's animation ends, or on ACTION_UP after a drag. onLayout
 * records the first child's width and onDraw records each child's left edge for drag hit-testing;
 * selectedIndex and originX are public and not assigned inside this class.
 */
package pl.calnenex.carsharing.util.views

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import java.util.HashMap
import pl.express.traficar.R
import ui.listeners.SegmentedAnimationListener
import ui.listeners.SegmentedAnimatorListener

@SuppressLint("ClickableViewAccessibility")
@SuppressWarnings("MagicNumber")
class SegmentedContainer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * Pixel gap between the container's edges and the highlight; it also narrows the area where a
     * drag may start.
     */
    private val inset: Float
    private val cornerRadius: Float
    private val strokePaint = Paint()
    private val fillPaint = Paint()
    var selectedIndex: Int = 0
    private var fillColor = ContextCompat.getColor(context, R.color.neutral_01)
    private val indicatorRect = RectF()

    /**
     * Width of the first child, taken in onLayout; every offset assumes all children share this
     * width.
     */
    private var childWidth: Int = 0

    private var activePointerId = MotionEvent.INVALID_POINTER_ID
    private var onSelectedOptionChange: ((Int) -> Unit)? = null

    private var isDragging = false
    /**
     * Maps child index to left edge in pixels; refreshed on every onDraw and read while dragging.
     */
    private val childLefts = HashMap<Int, Float>()
    var originX = 0f
    private var lastTouchX = 0f
    private var selectionRect = RectF()
    private var animator: ValueAnimator? = null
    /**
     * When non-null, this is the start value of the next animation instead of selectedIndex times
     * childWidth, so an interrupted slide can continue from where it stands.
     */
    var animatedOffset: Float? = null
    private var pendingLayoutAction: (() -> Unit)? = null

    init {
        val accentColor = ContextCompat.getColor(context, R.color.primary_rebrand)
        val indicatorPaint = Paint()
        val borderColor = ContextCompat.getColor(context, R.color.neutral_04)

        val strokeWidth = 1 * Resources.getSystem().displayMetrics.density

        // Without attrs, fillColor keeps the neutral_01 default; otherwise styled attribute 0
        // overrides it.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.segmentedContainer, 0, 0)
            fillColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.neutral_01))
            typedArray.recycle()
        }

        inset = resources.getDimensionPixelSize(R.dimen.segmented_control_inset).toFloat()
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_internal_half)

        orientation = LinearLayout.HORIZONTAL
        background = ContextCompat.getDrawable(context, R.drawable.bg_segmented_container)
        setPadding(0, padding, 0, padding)
        cornerRadius = resources.getDimensionPixelSize(R.dimen.segmented_button_radius).toFloat()

        fillPaint.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = fillColor
            style = Paint.Style.FILL
        }

        strokePaint.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = accentColor
            style = Paint.Style.STROKE
            this.strokeWidth = resources.getDimensionPixelSize(R.dimen.segmented_container_stroke_width).toFloat()
        }

        indicatorPaint.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = borderColor
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
        }

        selectionRect = RectF()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach. Each child gets weight 1 so spare width is split evenly, and its
        // click listener is replaced with one that animates to that index and then reports it.
        for (i in 0 until childCount) {
            (getChildAt(i).layoutParams as LayoutParams).apply {
                weight = 1f
            }

            getChildAt(i).apply {
                isClickable = true
                setOnClickListener {
                    animateSelection(i, actionAfter = { onSelectedOptionChange?.invoke(i) })
                }
            }
        }
    }

    /**
     * Only watches touches: every path returns false, so children still receive their taps and
     * this view never takes over the gesture.
     */
    @SuppressWarnings("ComplexMethod")
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val cIdx = event.actionIndex

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.getX(cIdx)
                activePointerId = event.getPointerId(0)
                // A drag starts only when the press lands on the highlight; with originX 200,
                // childWidth 200 and inset 8, that is x from 208 to 392.
                if (lastTouchX >= originX + inset && lastTouchX <= originX + childWidth - inset) {
                    isDragging = true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    // Stops ancestors such as scrolling containers from taking the gesture while
                    // the highlight is being dragged.
                    parent.requestDisallowInterceptTouchEvent(true)
                    var newIndex = 0
                    val newX = event.getX(event.findPointerIndex(activePointerId))
                    lastTouchX = newX

                    if (childCount < 1) return false

                    if (childLefts.get(1) != null) {
                        if (lastTouchX < childLefts.get(1)!!) newIndex = -1
                        if (lastTouchX == childLefts.get(1)!!) newIndex = 0
                    }

                    // Past the last child's left edge selects the last option, otherwise the first
                    newIndex = if (childCount - 1 > 0 && childLefts.get(childCount - 1) != null &&
                        lastTouchX > childLefts.get(childCount - 1)!!
                    ) childCount - 1 else 0

                    // A middle child wins when x lies between its left edge and the next child's.
                    // With lefts 0, 100 and 200, x 150 gives index 1, x 250 gives 2 through the
                    // check above, and x 50 stays 0.
                    for (i in 1 until childCount - 1) {
                        if (childLefts.get(i)!! <= lastTouchX && lastTouchX <= childLefts.get(i + 1)!!) {
                            newIndex = i
                        }
                    }
                    // Passing cancelPrevious makes each move continue from the offset of the
                    // animation it interrupts.
                    animateSelection(newIndex, cancelPrevious = true)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    // Reports selectedIndex as it stands when the finger lifts, which can be
                    // before the last slide has finished.
                    onSelectedOptionChange?.invoke(selectedIndex)
                }
                activePointerId = MotionEvent.INVALID_POINTER_ID
                isDragging = false
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerId = event.getPointerId(event.actionIndex)

                if (pointerId == activePointerId) {
                    // If the tracked pointer lifts, tracking moves to another pointer: index 1
                    // when the lifted id was 0, index 0 otherwise.
                    val newPointerIndex = if (pointerId == 0) 1 else 0
                    lastTouchX = event.getX(newPointerIndex)
                    activePointerId = event.getPointerId(newPointerIndex)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                activePointerId = MotionEvent.INVALID_POINTER_ID
                isDragging = false
            }
        }

        return false
    }

    override fun onDraw(canvas: Canvas) {
        // A ViewGroup draws its children after onDraw returns, so the highlight painted here lies
        // underneath the option views.
        super.onDraw(canvas)
        pendingLayoutAction?.invoke()
        pendingLayoutAction = null
        for (i in 0 until childCount) {
            childLefts[i] = getChildAt(i).left.toFloat()
        }

        // With originX 0, childWidth 200, inset 8 and height 60, the fill spans 8, 8 to 196, 56;
        // right and bottom use only half the inset.
        selectionRect.apply {
            left = originX + inset
            top = inset
            right = originX + childWidth - inset / 2
            bottom = (height - inset / 2)
        }

        // The outline is the same box shifted 2 pixels up and left: 6, 6 to 194, 54 in that
        // example.
        indicatorRect.apply {
            left = originX + inset - 2f
            top = inset - 2f
            right = originX + childWidth - inset / 2 - 2f
            bottom = (height - inset / 2 - 2f)
        }

        canvas.drawRoundRect(selectionRect, cornerRadius, cornerRadius, fillPaint)
        canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, strokePaint)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Requires at least one child; with none, getChildAt(0) returns null and this line throws.
        childWidth = getChildAt(0).width
        pendingLayoutAction?.invoke()
        pendingLayoutAction = null
    }

    /** Moves the selection to the button at [index], animated. */
    fun selectButton(index: Int) = animateSelection(index)

    fun animateSelection(index: Int, actionAfter: (() -> Unit)? = null, cancelPrevious: Boolean = false) {
        // Asking for the current index does nothing, so actionAfter is not run either.
        if (index == selectedIndex) return

        if (!cancelPrevious) {
            animator?.cancel()
        }

        // With selectedIndex 1, childWidth 120 and no animatedOffset, a move to index 2 animates
        // from 120 to 240.
        val startVal = animatedOffset ?: (childWidth * selectedIndex).toFloat()
        val endVal = (index * childWidth).toFloat()

        if (cancelPrevious) {
            // The running animation is stopped only after its current offset has been read
            animator?.cancel()
        }

        val newAnimator = ValueAnimator.ofFloat(startVal, endVal).apply {
            interpolator = DecelerateInterpolator(1f)
            addUpdateListener(SegmentedAnimationListener(this@SegmentedContainer))
            addListener(SegmentedAnimatorListener(this@SegmentedContainer, index, actionAfter))
        }

        animator = newAnimator
        newAnimator.start()
    }

    fun setOnSelectedOptionChangeCallback(callback: (Int) -> Unit) {
        this.onSelectedOptionChange = callback
    }

    /** Reports [position] as the chosen option once the selection has moved there. */
    class SelectedIndexCallback(private val position: Int, private val container: SegmentedContainer) : () -> Unit {
        override fun invoke() {
            container.onSelectedOptionChange?.invoke(position)
        }
    }

}

package ui.listeners

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs

/**
 * Root of a payment card row that slides sideways. With two children the first one
 * ([secondaryView]) lies under the second ([mainView]), and dragging or flinging [mainView] opens
 * and closes the row to show it; with one child the row does not slide. [mode] 2 slides the main
 * view to the left, 1 to the right, 0 not at all. [DrawerDragCallback] and
 * [DrawerGestureListener] drive the dragging.
 */
open class CardRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** While true no drag is started. */
    var locked = false

    val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, DrawerDragCallback(this))

    lateinit var mainView: View
    lateinit var secondaryView: View

    var mode = 2

    /** Where [mainView] lies while the row is closed. */
    val mainRect = Rect()

    /** Fling speed, in dp per second, above which a release opens or closes the row at once. */
    var threshold = 300

    /** An open requested during a drag runs once the drag is idle. */
    var pendingSettle = false

    /** True while the current touch is a scroll or a fling. */
    var gestureActive = false

    val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    var onOpenListener: (() -> Unit)? = null
    var onCloseListener: (() -> Unit)? = null

    /** Set by a subclass once its own setup is done. */
    var initialized = false

    /** Whether a tap on the card selects it; otherwise a tap opens its editing. */
    open val selectable: Boolean = false

    var isOpened = false
        private set

    private var hintSlide = false

    private val gestureDetector = GestureDetectorCompat(context, DrawerGestureListener(this))

    override fun onFinishInflate() {
        super.onFinishInflate()
        findChildren()
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        findChildren()
    }

    private fun findChildren() {
        if (childCount == 0) return
        mainView = getChildAt(childCount - 1)
        secondaryView = getChildAt(0)
        if (childCount < 2) mode = 0 else if (mode == 0) mode = 2
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (childCount == 0) return
        mainRect.set(mainView.left, mainView.top, mainView.right, mainView.bottom)
        if (isOpened) {
            val openLeft = openLeft()
            mainView.layout(openLeft, mainRect.top, openLeft + mainView.width, mainRect.bottom)
        }
    }

    private fun openLeft(): Int = when (mode) {
        2 -> mainRect.left - secondaryView.width
        1 -> mainRect.left + secondaryView.width
        else -> mainRect.left
    }

    /** The x at which a released [mainView] counts as half open. */
    fun computeWidth(): Int = when (mode) {
        1 -> mainRect.left + secondaryView.width / 2
        else -> mainRect.right - secondaryView.width / 2
    }

    /** [velocity] in pixels per second, as dp per second. */
    fun computeOffset(velocity: Int): Int = (velocity / resources.displayMetrics.density).toInt()

    /** How far [mainView] has been dragged from its closed place. */
    fun currentOffset(): Int = if (childCount == 0) 0 else abs(mainView.left - mainRect.left)

    fun openDrawer(animate: Boolean) {
        if (childCount == 0) return
        isOpened = true
        moveMainTo(openLeft(), animate)
        onOpenListener?.invoke()
    }

    fun closeDrawer(animate: Boolean) {
        if (childCount == 0) return
        isOpened = false
        moveMainTo(mainRect.left, animate)
        onCloseListener?.invoke()
    }

    private fun moveMainTo(left: Int, animate: Boolean) {
        if (animate) {
            dragHelper.smoothSlideViewTo(mainView, left, mainRect.top)
        } else {
            dragHelper.abort()
            mainView.layout(left, mainRect.top, left + mainView.width, mainRect.bottom)
        }
        ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * With [show] true, the next slide that settles is a hint of the edit options: the row then
     * closes again by itself.
     */
    fun setShowEditOptionsAnimation(show: Boolean) {
        hintSlide = show
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        } else if (hintSlide) {
            hintSlide = false
            closeDrawer(true)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (locked || mode == 0) return super.onInterceptTouchEvent(ev)
        dragHelper.processTouchEvent(ev)
        gestureDetector.onTouchEvent(ev)
        // Once the touch moved further than the slop, the row takes it from its children.
        return dragHelper.shouldInterceptTouchEvent(ev) || (gestureActive && currentOffset() >= touchSlop)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (locked || mode == 0) return super.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        return true
    }
}

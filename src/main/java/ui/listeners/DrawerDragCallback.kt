/*
 * Drives a drawer's drag behaviour through ViewDragHelper. Touches and edge drags capture the
 * drawer's main view, horizontal moves are clamped to a range set by the drawer's mode, and a
 * release settles the view by opening or closing. All state, including the lock flag, mode, bounds
 * and pending settle, lives on the CardRootView passed in.
 */
package ui.listeners

import android.view.View
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.max
import kotlin.math.min

internal class DrawerDragCallback internal constructor(
    private val drawer: CardRootView
) : ViewDragHelper.Callback() {

    /**
     * Captures the main view directly, whatever child was touched, then returns false so the
     * helper does not capture the touched view as well. Nothing is captured while the drawer is
     * locked.
     */
    override fun tryCaptureView(
        view: View,
        pointerId: Int
    ): Boolean {
        if (drawer.locked) {
            return false
        }
        drawer.dragHelper.captureChildView(drawer.mainView, pointerId)
        return false
    }

    override fun clampViewPositionHorizontal(
        child: View,
        left: Int,
        dx: Int
    ): Int = when (drawer.mode) {
        // Mode 2 keeps left at most one secondary width below mainRect.left, and mode 1 at most
        // one width above it. For example, with mainRect.left 0 and width 300, mode 2 clamps -350
        // to -300. Any other mode leaves the view where it is.
        2 -> max(
            min(
                left,
                drawer.mainRect.left
            ),
            drawer.mainRect.left - drawer.secondaryView.width
        )
        1 -> max(
            min(
                left,
                drawer.mainRect.left + drawer.secondaryView.width
            ),
            drawer.mainRect.left
        )
        else -> child.left
    }

    override fun onViewReleased(
        releasedChild: View,
        xVelocity: Float,
        yVelocity: Float
    ) {
        var velocity = xVelocity.toInt()
        var isVFastRight = false
        var isVFastLeft = false
        val width = drawer.computeWidth()

        // A signed offset past the threshold in either direction decides the outcome first. Only
        // otherwise does the main view's edge, compared with computeWidth, decide.
        if (drawer.computeOffset(velocity) >= drawer.threshold) {
            isVFastRight = true
        }
        if (drawer.computeOffset(velocity) <= -drawer.threshold) {
            isVFastLeft = true
        }

        when (drawer.mode) {
            1 -> when {
                isVFastRight -> drawer.closeDrawer(true)
                isVFastLeft -> drawer.openDrawer(true)
                drawer.mainView.left < width -> drawer.openDrawer(true)
                else -> drawer.closeDrawer(true)
            }
            2 -> when {
                isVFastRight -> drawer.openDrawer(true)
                isVFastLeft -> drawer.closeDrawer(true)
                drawer.mainView.right < width -> drawer.closeDrawer(true)
                else -> drawer.openDrawer(true)
            }
        }
    }


    override fun onViewDragStateChanged(state: Int) {
        // A settle requested during a drag runs once the helper returns to STATE_IDLE (0), and the
        // flag is then cleared.
        if (drawer.pendingSettle && state == 0) {
            drawer.openDrawer(true)
            drawer.pendingSettle = false
        }
    }

    override fun onViewPositionChanged(
        changedView: View,
        left: Int,
        top: Int,
        dx: Int,
        dy: Int
    ) {
        super.onViewPositionChanged(changedView, left, top, dx, dy)
        // Schedules a redraw of the drawer on the next animation frame for every position change.
        ViewCompat.postInvalidateOnAnimation(drawer)
    }

    override fun onEdgeDragStarted(
        edgeFlags: Int,
        pointerId: Int
    ) {
        super.onEdgeDragStarted(edgeFlags, pointerId)
        if (drawer.locked) {
            return
        }
        // Edge flag 1 is ViewDragHelper.EDGE_LEFT and 2 is EDGE_RIGHT, so each mode accepts drags
        // from only one edge.
        if (drawer.mode == 2 && edgeFlags == 1) {
            drawer.dragHelper.captureChildView(drawer.mainView, pointerId)
        } else if (drawer.mode == 1 && edgeFlags == 2) {
            drawer.dragHelper.captureChildView(drawer.mainView, pointerId)
        }
    }
}

/*
 * Tracks whether the current touch sequence is a scroll or fling for the drawer. It asks the
 * parent to stop intercepting touches once the drawer's offset reaches its touch slop.
 */
package ui.listeners

import android.view.GestureDetector
import android.view.MotionEvent

internal class DrawerGestureListener internal constructor(
    private val drawer: CardRootView
) : GestureDetector.SimpleOnGestureListener() {

    var disallowRequested = false

    override fun onDown(
        e: MotionEvent
    ): Boolean {
        // Each new gesture starts with both flags cleared. Returning true lets the detector keep
        // reporting the events that follow.
        drawer.gestureActive = false
        disallowRequested = false
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        drawer.gestureActive = true
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        drawer.gestureActive = true
        drawer.parent?.apply {
            // Once set, the request stays on until the next down event, even if the offset drops
            // back below the slop.
            if (!disallowRequested) {
                disallowRequested = drawer.currentOffset() >= drawer.touchSlop
            }
            requestDisallowInterceptTouchEvent(disallowRequested)
        }

        return false
    }

}

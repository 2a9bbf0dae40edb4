/*
 * Turns raw touches into four swipe callbacks. A GestureDetector classifies each fling by its
 * dominant axis, distance and speed, then calls the matching open method for subclasses to
 * override. The vertical defaults forward to the presenter view of a CarMaintenanceTouchView's
 * fragment.
 */
package ui.listeners

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import maintenance.CarMaintenanceTouchView

open class SwipeTouchListener(ctx: Context) : View.OnTouchListener {

    val gestureDetector = GestureDetector(ctx, GestureListener())

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100

        /**
         * The down event must be claimed for the detector to report the fling that follows.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            try {
                // A missing start event counts as starting at 0. For example, start (10,10), end
                // (200,40) and velocityX 500 give diffX 190 over diffY 30, which calls
                // onSwipeRight.
                val diffY = e2.y - (e1?.y ?: 0f)
                val diffX = e2.x - (e1?.x ?: 0f)
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Both the distance in pixels and the speed in pixels per second must exceed
                    // 100; otherwise the fling is not consumed.
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        return true
                    }
                } else {
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            onSwipeBottom()
                        } else {
                            onSwipeTop()
                        }
                        return true
                    }
                }
            } catch (exception: Exception) {
                // Any exception is printed, and the fling is then reported as unhandled.
                exception.printStackTrace()
            }

            return false
        }
    }

    open fun onSwipeRight() {
    }

    open fun onSwipeLeft() {
    }

    /**
     * Requires this listener to be a CarMaintenanceTouchView; the cast throws otherwise.
     */
    open fun onSwipeTop() {
        (this as CarMaintenanceTouchView).fragment.presenter.view?.onSwipedUp()
    }

    open fun onSwipeBottom() {
        (this as CarMaintenanceTouchView).fragment.presenter.view?.onSwipedDown()
    }
}

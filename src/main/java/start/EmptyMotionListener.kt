package start

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * Listener whose overridden callback does nothing when it fires.
 */
class EmptyMotionListener : MotionLayout.i_2 {
    override fun a() {
    }
}

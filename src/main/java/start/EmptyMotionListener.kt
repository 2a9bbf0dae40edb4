/*
 * Implements every MotionLayout transition callback as an empty method, so it can be registered
 * where a TransitionListener is needed but no transition event should have any effect.
 */
package start

import androidx.constraintlayout.motion.widget.MotionLayout

class EmptyMotionListener : MotionLayout.TransitionListener {
    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
    }

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
    }
}

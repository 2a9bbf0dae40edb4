/*
 * Tells the start presenter that the splash slide animation has ended. When a transition completes
 * and the activity's layout is in the slide_sideways state, it marks the animation done and asks
 * the presenter to navigate if the start requests have also finished.
 */
package app.injection

import androidx.constraintlayout.motion.widget.MotionLayout
import pl.calnenex.carsharing.ui.splash.SplashActivity
import pl.express.traficar.R

class SlideSidewaysListener(val activity: SplashActivity) : MotionLayout.TransitionListener {

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // The `as` cast throws ClassCastException if the activity's presenter is not a
        // StartPresenter.
        val presenter = activity.presenter as StartPresenter
        // Checks the activity's layout rather than the motionLayout argument, and ignores
        // transitions ending in any other state.
        if (activity.motionLayout?.currentState == R.id.slide_sideways) {
            presenter.splashAnimationDone = true
            presenter.proceedIfReady()
        }
    }

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
    }
}

package app.injection

import androidx.constraintlayout.motion.widget.MotionLayout
import pl.calnenex.carsharing.ui.splash.SplashActivity
import pl.express.traficar.R

/**
 * Only reaching the slide_sideways state counts; any other state change leaves startup waiting.
 */
class SlideSidewaysListener(val activity: SplashActivity) : MotionLayout.i_2 {

    override fun a() {
        val presenter = activity.presenter as StartPresenter
        if (activity.motionLayout?.currentState == R.id.slide_sideways) {
            presenter.splashAnimationDone = true
            presenter.proceedIfReady()
        }
    }
}

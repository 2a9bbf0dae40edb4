/*
 * Opens a camera-related screen. Mode 0 asks the navigation router for the camera-required screen
 * behind a busy guard. Any other mode shows the camera activity's rationale.
 */
package app.navigation.clicks

import android.view.View
import app.photo2.PhotoPresenter
import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.calnenex.carsharing.ui.main.navigation.NavigationFragment

class GuardedClickListener(val target: Any, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> with(target as NavigationFragment) {
                with(mPresenter as NavigationPresenter) {
                    if (!busy) {
                        // Setting busy before routing makes taps within the next second skip this
                        // branch.
                        startCooldown()
                        router?.showCameraRequired()
                    }
                }
            }
            else -> with(target as CameraActivity) {
                (presenter as PhotoPresenter).router?.showRationale()
            }
        }
    }

}

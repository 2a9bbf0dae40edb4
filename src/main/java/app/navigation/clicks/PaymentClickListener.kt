/*
 * Handles clicks by kind. Kind 0 registers the presenter's current step with registration
 * analytics and opens the payment screen titled with menu_payment, and 1 runs a package activation
 * dialog's callbacks and then dismisses it. Any other kind submits the camera screen's photos with
 * false.
 */
package app.navigation.clicks

import android.view.View
import app.sollevik.PackageActivationFragment
import app.photo2.PhotoPresenter
import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.calnenex.carsharing.ui.main.navigation.NavigationFragment
import pl.express.traficar.R

class PaymentClickListener : View.OnClickListener {
    private val target: Any
    private val kind: Int

    constructor(target: Any, kind: Int) {
        this.target = target
        this.kind = kind
    }

    public override fun onClick(view: View?) {
        var source: Any = target
        when (kind) {
            0 -> {
                val presenter: NavigationPresenter = (source as NavigationFragment).mPresenter as NavigationPresenter
                val step: Int = presenter.step
                // The step is registered before navigating, and it is registered even when no
                // router is attached.
                presenter.analyticsRegistrationManager.registerStep(step)
                val router: MainView? = presenter.router
                if (router != null) {
                    router.openPaymentScreen(presenter.resProvider.getString(R.string.menu_payment))
                }
            }

            1 -> {
                val dialog: PackageActivationFragment = source as PackageActivationFragment
                val callback = dialog.callbacks
                if (callback != null) {
                    // The callbacks run before the dialog is dismissed; the dismissal happens even
                    // when no callbacks were set.
                    callback.invoke()
                }
                dialog.dismissAllowingStateLoss()
            }

            else -> {
                // Any other kind expects a CameraActivity whose presenter is a PhotoPresenter;
                // submitPhotos is called with false.
                val activity: CameraActivity = source as CameraActivity
                (activity.presenter as PhotoPresenter).submitPhotos(false)
            }
        }
    }
}

/*
 * Handles clicks by kind. Kind 0 opens program details through the navigation router, and 1 posts
 * ShowPending or ShowJoin to the program view depending on the presenter's pending flag. Any other
 * kind toggles the camera flash through the photo presenter. The target is cast to the class its
 * kind expects on every click.
 */
package app.navigation.clicks

import android.view.View
import app.photo2.PhotoPresenter
import app.pro.SolveToPresenter
import app.pro.ProProgramView
import app.pro.ProgramDetailsFragment
import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.calnenex.carsharing.ui.main.navigation.NavigationFragment
import pl.calnenex.carsharing.ui.pro.ProEvent

class ProClickListener : View.OnClickListener {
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
                // Details open only while a router is attached.
                val router: MainView? = ((source as NavigationFragment).mPresenter as NavigationPresenter).router
                if (router != null) {
                    router.openProDetails()
                }
            }
            1 -> {
                val presenter: SolveToPresenter = (source as ProgramDetailsFragment).presenter
                // A true pending flag shows the pending state instead of the join option; either
                // event is dropped when the presenter has no view.
                if (presenter.pending) {
                    val proView: ProProgramView? = presenter.view as ProProgramView?
                    if (proView != null) {
                        proView.postEvent(ProEvent.ShowPending)
                    }
                } else {
                    val proView: ProProgramView? = presenter.view as ProProgramView?
                    if (proView != null) {
                        proView.postEvent(ProEvent.ShowJoin)
                    }
                }
            }
            else -> {
                // Any other kind expects a CameraActivity whose presenter is a PhotoPresenter.
                val activity: CameraActivity = source as CameraActivity
                (activity.presenter as PhotoPresenter).toggleFlash()
            }
        }
    }
}

/*
 * Handles clicks by kind. Kind 0 sends MainAction.Reset to the MainActivity's MainPresenter
 * through handleEvent. Any other kind opens ad preferences through the ProfileFragment presenter's
 * router.
 */
package app.callbacks

import android.view.View
import app.profile.ProfileFragment
import app.profile.ProfilePresenter
import pl.calnenex.carsharing.ui.main.MainAction
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.ui.main.MainPresenter

class MainOptionClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Every kind other than 0 takes the profile branch, so a MainActivity target with a wrong
        // kind throws ClassCastException on click.
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                val presenter = activity.presenter as MainPresenter
                presenter::class.java
                presenter.handleEvent(MainAction.Reset)
            }
            else -> {
                val t = target as ProfileFragment
                val t1 = t.getPresenter() as ProfilePresenter
                // A null router makes this click a no-op.
                t1.router?.openAdPreferences()
            }
        }
    }
}

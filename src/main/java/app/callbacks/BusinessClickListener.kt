/*
 * Handles clicks for one of two targets, chosen by kind. Kind 0 treats the target as a
 * MainActivity and starts RenveNoActivity. Any other kind treats it as a ProfileFragment, logs a
 * security click and opens the security screen.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import app.profile.ProfileFragment
import app.profile.ProfilePresenter
import pl.calnenex.carsharing.renveNo.module.ui.RenveNoActivity
import pl.calnenex.carsharing.ui.main.MainActivity

class BusinessClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The cast happens on click, not at construction, so a target that does not match its kind
        // throws ClassCastException only when clicked.
        when (kind) {
            0 -> {
                val t = target as MainActivity
                val calendar = t.businessCalendar
                calendar::class.java
                t.startActivity(Intent(t, RenveNoActivity::class.java))
            }
            else -> {
                val t = target as ProfileFragment
                val t1 = t.getPresenter() as ProfilePresenter
                t1.analyticsSecurityManager.logSecurityClick()
                // view is nullable, so with no view attached the click is still logged but nothing
                // opens.
                t1.view?.openSecurity()
            }
        }
    }
}

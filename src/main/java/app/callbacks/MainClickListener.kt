/*
 * Handles clicks for one of two targets, chosen by kind. Kind 0 logs a rental menu click through
 * the MainActivity's MainPresenter, then shows the rental menu. Any other kind opens the language
 * screen through the ProfileFragment presenter's router.
 */
package app.callbacks

import android.view.View
import app.profile.ProfileFragment
import app.profile.ProfilePresenter
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.ui.main.MainPresenter

class MainClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val t = target as MainActivity
                val t1 = t.presenter as MainPresenter
                t1.analyticsManager.logRentalMenuClick()
                (t1.view as MainView?)?.showRentalMenu()
            }
            else -> {
                val t = target as ProfileFragment
                val t1 = t.getPresenter() as ProfilePresenter
                // router is nullable; with none set the click does nothing.
                t1.router?.openLanguage()
            }
        }
    }
}

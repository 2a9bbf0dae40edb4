/*
 * Opens the menu through the navigation fragment's presenter router whenever the bound view is
 * clicked.
 */
package app.navigation.clicks

import android.view.View
import pl.calnenex.carsharing.ui.main.navigation.NavigationFragment

class PrimaryClickListener(val fragment: NavigationFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        with(fragment.mPresenter as NavigationPresenter) {
            router?.showMenu()
        }
    }

}

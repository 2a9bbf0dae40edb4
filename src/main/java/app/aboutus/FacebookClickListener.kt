/*
 * Opens the fb_link string through the AboutUsFragment presenter's view, and does nothing while
 * that view is null.
 */
package app.aboutus

import android.view.View
import pl.express.traficar.R

class FacebookClickListener(val fragment: AboutUsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.mPresenter.apply {
            this.view?.openLink(resourceProvider.getString(R.string.fb_link))
        }
    }
}

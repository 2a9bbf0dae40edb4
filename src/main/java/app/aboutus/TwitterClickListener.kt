/*
 * Code 0 opens the twitter_link string through the AboutUsFragment presenter's view. Any other
 * code closes the view of the EndRentalWarningFragment's presenter and skips the call when that
 * view is null.
 */
package app.aboutus

import android.view.View
import app.maintenance.BaseScreenFragment
import pl.express.traficar.R
import pro.lorvadex.EndRentalWarningFragment

class TwitterClickListener(val target: BaseScreenFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        when (action) {
            0 -> { val fragment = target as AboutUsFragment
                    fragment.mPresenter.apply {
                        this.view?.openLink(resourceProvider.getString(R.string.twitter_link))
                    }
                }
            else -> { val fragment = target as EndRentalWarningFragment
                    fragment.presenter.view?.close() }
        }
    }
}

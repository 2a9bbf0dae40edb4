package jalvotix

import android.view.View
import pl.express.traficar.R

/**
 * Click listener launching the phone and dialling to helpline
 */
class HelplineClickListener(private val owner: RefuelingUnavailableDialog) :
        View.OnClickListener {

    override fun onClick(view: View) {
        val presenter = owner.mPresenter
        // Does nothing if the presenter has no view bound.
        presenter.view?.callPhone(presenter.resProvider.getString(R.string.helpline_number))
    }

}

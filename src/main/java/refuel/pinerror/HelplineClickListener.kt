/*
 * Click handler that looks up the helpline number through the dialog presenter's resource provider
 * and passes it to the bound view's dialNumber.
 */
package refuel.pinerror

import android.view.View
import pl.express.traficar.R

class HelplineClickListener(private val dialog: RefuelingPinErrorDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing is dialled if no view is bound to the presenter.
        dialog.mPresenter.view?.dialNumber(
            phoneNumber = dialog.mPresenter.resProvider.getString(
                R.string.helpline_number
            )
        )
    }
}

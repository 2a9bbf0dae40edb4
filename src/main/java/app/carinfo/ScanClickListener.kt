package app.carinfo

import android.view.View
import androidx.fragment.app.Fragment
import app.quarofen.CarClosingErrorDialog
import pl.calnenex.carsharing.ui.main.MainStateEvent

/**
 * Same action contract as RentClickListener: 0 needs CarInfoBusinessFragment backed by
 * CarMapPresenter, anything else needs CarClosingErrorDialog.
 */
class ScanClickListener(
    val fragment: Fragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                ((fragment as CarInfoBusinessFragment).mPresenter as CarMapPresenter).view?.dispatch(MainStateEvent.Idle)
            }
            else -> {
                (fragment as CarClosingErrorDialog).dismiss()
            }
        }
    }
}

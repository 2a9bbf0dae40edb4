/*
 * Handles a click according to an integer selector. With 0, the fragment is treated as a
 * ConfirmReservationFragment: the click logs a car or scooter cancellation and navigates to
 * MainAction.Cancelled. Any other value dismisses the fragment as a CarClosingDialog.
 */
package app.bundle.args

import android.view.View
import androidx.fragment.app.Fragment
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.ui.main.MainAction
import pelmetra.CarClosingDialog

class FragmentClickListener(val fragment: Fragment, val selector: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        (when(selector){
            0 -> {
                val presenter = (fragment as ConfirmReservationFragment).mPresenter as ConfirmReservationPresenterImpl
                if (presenter.currentVehicleType == VehicleType.CAR) {
                    presenter.analyticsManager.logCarReservationCancelled()
                } else {
                    presenter.analyticsManager.logScooterReservationCancelled()
                }
                presenter.view?.navigate(MainAction.Cancelled)
            }
            else -> (fragment as CarClosingDialog).dismiss()
        })
    }

}

package app.carinfo

import android.view.View
import androidx.fragment.app.Fragment
import app.quarofen.CarClosingErrorDialog
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.ui.main.MainAction

/**
 * An action of 0 requires the host to be CarInfoBusinessFragment with a CarMapPresenter. Any
 * other value requires CarClosingErrorDialog, or the cast throws.
 */
class RentClickListener(
    val fragment: Fragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val presenter = (fragment as CarInfoBusinessFragment).mPresenter as CarMapPresenter
                // A missing selected car passes null id and name through unchanged.
                presenter.view?.dispatch(MainAction.PriceSelected(null, presenter.selectedCar?.id, VehicleType.CAR, presenter.selectedCar?.vehicleName))
            }
            else -> {
                (fragment as CarClosingErrorDialog).dismiss()
            }
        }
    }
}

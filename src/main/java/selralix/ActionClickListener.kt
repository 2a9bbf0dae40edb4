/*
 * Routes clicks on bottom-sheet buttons by an action code: 0 drives the premium car sheet, and any
 * other value drives the rental sheet.
 */
package selralix

import android.view.View
import app.maintenance.BaseScreenFragment
import app.pro.consumption.CarRentalFragment
import app.pro.consumption.RentalPresenter
import pl.calnenex.carsharing.ui.main.PriceAction

class ActionClickListener(val fragment: BaseScreenFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The fragment is cast to the type the code implies, so a mismatched fragment and code
        // throws ClassCastException.
        when (action) {
            0 -> {
                (fragment as PremiumCarInfoFragment).presenter.run {
                    view?.run {
                        collapse()
                        openCarDetails()
                    }
                }
            }
            else -> {
                ((fragment as CarRentalFragment).getPresenter() as RentalPresenter).run {
                    // When isCheckingServices is true the router opens scooter navigation;
                    // otherwise the view is sent PriceAction.Unavailable.
                    if (isCheckingServices) {
                        router?.showScooterNavigation()
                    } else {
                        view?.dispatch(PriceAction.Unavailable)
                    }
                }
            }
        }
    }
}

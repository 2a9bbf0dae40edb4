/*
 * Opens the car model info link by sending a LinkOpened action, using a fixed fallback link when
 * vehicleInfo or its carModelInfoUrl is null.
 */
package app.carinfo.listeners

import android.view.View
import pl.calnenex.carsharing.ui.main.MainAction
import pl.calnenex.carsharing.ui.main.fragment.map.carInfo.CarInfoFragment

class CarModelInfoClickListener(
        val fragment: CarInfoFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment.presenter as CarInfoPresenterImpl) {
            // The presenter must be a CarInfoPresenterImpl or the cast throws.
            view?.sendAction(
                    MainAction.LinkOpened(
                            vehicleInfo?.carModelInfoUrl ?: "https://carsharing.example/o-firmie/jak-to-dziala/"
                    )
            )
        }
    }
}

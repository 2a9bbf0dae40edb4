/*
 * Holds the info sheet's state: an injected MapViewState, an info type fixed to CAR_RELOCATION,
 * and the selected cars that the fragment sets from its arguments.
 */
package bottomsheet

import app.resources.MapViewState
import app.maintenance.ScreenPresenter
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import java.util.ArrayList
import javax.inject.Inject

class BottomSheetInfoPresenter @Inject constructor(
    val config: MapViewState
) : ScreenPresenter<BottomSheetInfoView, Any>(), BottomSheetInfoContract {

    val infoType = InfoType.CAR_RELOCATION
    var selectedCars: ArrayList<DisplayableCar>? = null
}

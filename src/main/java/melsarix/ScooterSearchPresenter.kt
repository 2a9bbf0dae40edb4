/*
 * Holds the search state that SearchTextWatcher reads and writes: the length of the last query and
 * the cars to search, which start empty.
 */
package melsarix

import app.carlist.CarMapApi
import app.maintenance.ScreenPresenter
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.car.Car

class ScooterSearchPresenter @Inject constructor(
    val carLogic: CarMapApi
) : ScreenPresenter<ScooterSearchView, Any>(), ScooterSearchPresenterContract {

    var lastLength = 0

    var cars = listOf<Car>()
}

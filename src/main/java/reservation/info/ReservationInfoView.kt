/*
 * Screen view that a bottom sheet presenter fills with car items and a counter text.
 */
package reservation.info

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.common.CarItem

interface ReservationInfoView: BottomSheetController, ScreenView2 {

    fun showCars(carItems: List<CarItem>)

    fun showCounter(counter: String)
}

/*
 * Turns a chosen car offer into what the timetable screen shows and records the user's slot choice
 * in BusinessTripLogic. onViewCreate must run first: it fills the view and keeps a reduced copy of
 * the car. onTimeslotSelected later stores that copy together with the slot's dates and flag, then
 * asks the view to move on.
 */
package businesstrip.cartimetable

import app.businesstrip2.BusinessTripLogic
import app.maintenance.LegacyBasePresenter
import app.resources.ResourceProvider
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.zendaVex.AvailableTimeslot
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripSelectedCar
import pl.calnenex.carsharing.data.api.zendaVex.CarOffer
import pl.express.traficar.R

class CarTimeTablePresenter @Inject constructor(
    val businessTripLogic: BusinessTripLogic,
    private val resProvider: ResourceProvider
) : LegacyBasePresenter<CarTimeTableView, Any>() {

    private var selectedCar: BusinessTripSelectedCar? = null

    fun onViewCreate(selectedCar: CarOffer?) {
        // A null offer leaves the screen unfilled and selectedCar null.
        selectedCar ?: return
        view?.showCarInfo(selectedCar.carOrderNumber.toString(),
                selectedCar.carModelName,
                selectedCar.carModelImageUrl,
                if (!selectedCar.limitedAvailability)
                        resProvider.getString(R.string.car_no_limited_availability)
                    else
                        resProvider.getString(R.string.car_limited_availability))

        selectedCar.availableTimeslots?.let {
            view?.showTimeslots(it)
        }
        // Dates use a two-digit day and month and a 24-hour time. An unset date becomes an empty
        // string and leaves its placeholder blank.
        val startSelectedDate = businessTripLogic.getStartDate()
            ?.let { DateTimeFormatter.ofPattern("dd.MM, HH:mm").format(it) } ?:""
        val endSelectedDate = businessTripLogic.getEndDate()
            ?.let { DateTimeFormatter.ofPattern("dd.MM, HH:mm").format(it) } ?:""
        val selectedDate = resProvider.getFormattedString(R.string.car_slots_selected_time,
            startSelectedDate,endSelectedDate)
        view?.showSelectedDate(selectedDate)
        this.selectedCar = BusinessTripSelectedCar(
            selectedCar.carVin,
            selectedCar.carModelName,
            selectedCar.carOrderNumber,
            selectedCar.carRegNumber
        )
    }

    fun onTimeslotSelected(selectedSlot: AvailableTimeslot?) {
        selectedSlot?.let { slot ->
            businessTripLogic.setStartDate(LocalDateTime.parse(slot.startDate))
            businessTripLogic.setEndDate(LocalDateTime.parse(slot.endDate))
            businessTripLogic.setSelectedCar(selectedCar)
            businessTripLogic.setFlag(slot.privateTripEnabled)

            view?.showDetailsScreen()
        }
    }
}
